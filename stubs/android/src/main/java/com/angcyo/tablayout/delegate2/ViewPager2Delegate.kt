// Stands in for DslTabLayout's ViewPager2Delegate: keeps a DslTabLayout and a ViewPager2 on the same index.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import kotlin.math.abs

class ViewPager2Delegate(private val viewPager: ViewPager2, private val tabLayout: DslTabLayout, private val forceSmoothScroll: Boolean?) :
    ViewPager2.OnPageChangeCallback() {
    init {
        tabLayout._viewPagerDelegate = this
        viewPager.registerOnPageChangeCallback(this)
        tabLayout.setCurrentItem(viewPager.currentItem, false)
    }

    /**
     * Only page selection reaches the tabs here. The library's delegate also forwards
     * onPageScrolled, so its indicator follows a drag.
     */
    override fun onPageSelected(position: Int) = tabLayout.setCurrentItem(position, false)

    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (fromUser) viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
    }

    companion object {
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout, forceSmoothScroll: Boolean? = null) =
            ViewPager2Delegate(viewPager, tabLayout, forceSmoothScroll)
    }
}
