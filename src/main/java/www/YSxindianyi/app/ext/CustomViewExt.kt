/*
 * Two UI helpers: hideSoftKeyboard does nothing for a null activity, and interceptLongClick makes
 * each listed item's long-press a consumed no-op, skipping ids with no view.
 */
package www.YSxindianyi.app.ext

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    activity?.let { KeyboardUtils.hideSoftInput(it) }
}

/**
 * 拦截BottomNavigation长按事件 (no tooltip)
 */
fun BottomNavigationView.interceptLongClick(vararg ids: Int) {
    ids.forEach { findViewById<View>(it)?.setOnLongClickListener { true } }
}
