/*
 * Sets up the main pager with a fixed set of three pages: health, report and my. Swiping is
 * disabled, so only code that changes the current item can move between pages.
 */
package www.YSxindianyi.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import www.YSxindianyi.app.ui.fragment.health.HealthFragment
import www.YSxindianyi.app.ui.fragment.my.MyFragment
import www.YSxindianyi.app.ui.fragment.report.ReportFragment

/**
 * 主页的3个页面 0：健康 1：报告 2：我的, switched by the bottom bar only; all three stay alive
 */
fun ViewPager2.initMain(fragment: Fragment, isConnect: Boolean): ViewPager2 {
    isUserInputEnabled = false
    // With three pages, a limit of 2 keeps both other pages created while any one is shown, so
    // none is torn down on switching.
    offscreenPageLimit = 2
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HealthFragment(isConnect)
            1 -> ReportFragment()
            else -> MyFragment()
        }
    }
    return this
}
