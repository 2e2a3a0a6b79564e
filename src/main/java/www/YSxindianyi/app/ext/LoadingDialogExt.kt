package www.YSxindianyi.app.ext

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import www.YSxindianyi.app.R

//loading框, one at a time
private var loadingDialog: AppCompatDialog? = null

/**
 * 打开等待框
 */
fun AppCompatActivity.showLoadingExt(message: String) = showLoadingDialog(this, message)

fun Fragment.showLoadingExt(message: String) {
    activity?.let { showLoadingDialog(it, message) }
}

/**
 * 关闭等待框
 */
fun AppCompatActivity.dismissLoadingExt() = dismissLoadingDialog()

fun Fragment.dismissLoadingExt() = dismissLoadingDialog()

private fun showLoadingDialog(activity: Activity, message: String) {
    if (activity.isFinishing) return
    dismissLoadingDialog()
    loadingDialog = AppCompatDialog(activity).apply {
        // The dialog does not take its owner from the context; dismissLoadingDialog reads it.
        setOwnerActivity(activity)
        setContentView(R.layout.layout_custom_progress_dialog_view)
        findViewById<TextView>(R.id.loading_tips)?.text = message
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }
}

private fun dismissLoadingDialog() {
    // A dialog whose activity is gone has no window left to leave.
    loadingDialog?.takeIf { it.ownerActivity?.isDestroyed == false }?.dismiss()
    loadingDialog = null
}
