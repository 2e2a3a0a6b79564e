/*
 * Hosts the app's three main pages in a ViewPager2 driven by a bottom navigation bar, where
 * tapping a tab jumps straight to that page and restyles the bar. The bar has two palettes: a dark
 * sleep palette and a white default one. An Otto MainTabBgChangeEvent switches the palette at once
 * and records the choice in healthIsSleep. The tab listener reads that flag so that returning to
 * the health tab brings back the palette last requested, while the report and my tabs always reset
 * to white. initView stores the screen density in UIUtils before it builds the pager.
 */
package www.YSxindianyi.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentMainBinding
import www.YSxindianyi.app.event.MainTabBgChangeEvent
import www.YSxindianyi.app.ext.initMain
import www.YSxindianyi.app.ext.interceptLongClick
import www.YSxindianyi.app.utils.SettingUtil
import www.YSxindianyi.app.utils.UIUtils

/**
 * 底部导航条
 * 0：健康  1：报告  2：我的
 */
class MainFragment : BaseFragment<BaseViewModel,FragmentMainBinding>() {
    /**
     * Passed to initMain when the pager is built and read nowhere else in this class.
     */
    private var isConnect = false
    //Health页面是否是睡眠模式
    private var healthIsSleep = false
    override fun initView(savedInstanceState: Bundle?) {
        // Stores the density in UIUtils before initMain creates the pages.
        UIUtils.setDesitity(UIUtils.getScreenDensity(requireContext()))
        LogUtils.e("屏幕分辨率="+UIUtils.getDesitity())
        /**
         * 初始化viewpager2
         * */
        binding.mainViewPager.initMain(this,isConnect)
        // Sets the starting text colours from SettingUtil; if context is null the bar gets null
        // instead.
        binding.mainBottom.itemTextColor = context?.let { SettingUtil.getColorStateList(it) }
        // A null tint list stops BottomNavigationView from tinting the icons, so the drawables
        // keep their own colours.
        binding.mainBottom.itemIconTintList = null
        binding.mainBottom.setOnItemSelectedListener {
            when(it.itemId){
                R.id.navigation_health -> {
                    // Passing false switches pages without the smooth scroll animation.
                    binding.mainViewPager.setCurrentItem(0,false)
                    // Only the health tab honours the sleep flag; the other two tabs always go
                    // back to the white palette.
                    if (healthIsSleep){
                        binding.mainBottom.setBackgroundColor(Color.rgb(38,34,54))
                        binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation_sleep)
                    }else{
                        binding.mainBottom.setBackgroundColor(Color.rgb(255,255,255))
                        binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation)
                    }
                }
                R.id.navigation_report -> {
                    binding.mainViewPager.setCurrentItem(1,false)
                    binding.mainBottom.setBackgroundColor(Color.rgb(255,255,255))
                    binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation)
                }
                R.id.navigation_my -> {
                    binding.mainViewPager.setCurrentItem(2,false)
                    binding.mainBottom.setBackgroundColor(Color.rgb(255,255,255))
                    binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation)
                }
            }
            // Returning true lets BottomNavigationView mark the tapped item as selected.
            true
        }
        binding.mainBottom.interceptLongClick(R.id.navigation_health,R.id.navigation_report,R.id.navigation_my)
    }
    /**
     * Restyles the bar whichever tab is showing, and saves the choice in healthIsSleep so the
     * health tab listener can apply it again later.
     */
    @Subscribe
    fun onMainTabBgChangeEvent(event:MainTabBgChangeEvent) {
        if (event.isB){
            binding.mainBottom.setBackgroundColor(Color.rgb(38,34,54))
            binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation_sleep)
            healthIsSleep = true
        }else{
            binding.mainBottom.setBackgroundColor(Color.rgb(255,255,255))
            binding.mainBottom.itemTextColor = resources.getColorStateList(R.drawable.main_bottom_navigation)
            healthIsSleep = false
        }
    }
}
