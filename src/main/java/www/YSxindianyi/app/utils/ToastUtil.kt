/*
 * Shows a centred toast message using the custom layout, which is set again on every call.
 */
package www.YSxindianyi.app.utils

import android.view.Gravity
import com.hjq.toast.ToastUtils
import www.YSxindianyi.app.R

/**
 * 自定义toast工具类(页面中Toast的使用)
 */

object ToastUtil {

    fun showToast(str: String) {
        ToastUtils.setView(R.layout.view_custom_toast)
        ToastUtils.setGravity(Gravity.CENTER)
        ToastUtils.show(str)
    }
}
