/*
 * Builds a report screen with a day page and a week page shown in a ViewPager2 and linked to a tab
 * layout. initView fills the page list before initTab builds the adapter from it. Picking a tab
 * enlarges that tab's label and moves the pager to the same page.
 */
package www.YSxindianyi.app.ui.fragment.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentReportBinding
import www.YSxindianyi.app.ui.adapter.FragmentAdapter
import www.YSxindianyi.myapplication.ui.notifications.MyViewModel

class ReportFragment : BaseFragment<MyViewModel, FragmentReportBinding>() {

    var fragments: ArrayList<Fragment> = ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        fragments.add(DayReportFragment.newInstance("", ""))
        fragments.add(WeekAnalyseFragment.newInstance("", ""))
        initTab()
    }

    private fun initTab() {
        val dslTabLayout = binding.tabLayout
        dslTabLayout.tabIndicator.indicatorStyle = 2

        dslTabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                run {
                    // Only the first selected index is read: 0 sets the day label to 22 and the
                    // week label to 16, 1 swaps those sizes.
                    val i = selectIndexList.first()
                    when (i) {
                        0 -> {
                            binding.tvDay.textSize = 22F
                            binding.tvWeek.textSize = 16F
                        }
                        1 -> {
                            binding.tvDay.textSize = 16F
                            binding.tvWeek.textSize = 22F
                        }
                    }
                    tabLayout.dslSelector.updateStyle()
                    // The chosen index is passed as both arguments, so the pager jumps straight to
                    // the selected page.
                    tabLayout._viewPagerDelegate?.onSetCurrentItem(
                        i,
                        i,
                        reselect,
                        fromUser
                    )
                }
            }
        }
        binding.viewPager2.adapter = FragmentAdapter(requireActivity(), fragments)
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A drag that starts on page 0 turns user input off, and any later scroll state
                // turns it back on. On page 1, input stays on.
                binding.viewPager2.isUserInputEnabled =
                    state != ViewPager2.SCROLL_STATE_DRAGGING || binding.viewPager2.currentItem != 0
            }
        })
        ViewPager2Delegate.install(binding.viewPager2, binding.tabLayout, false)
    }
}
