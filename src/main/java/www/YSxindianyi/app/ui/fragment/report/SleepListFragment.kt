/*
 * Shows the sleep screening reports of one chosen day in a swipeable list, and lets the user open,
 * share or delete them or pick another day. initView reads the day argument and requests both that
 * day's reports and the days that have data; the observers in createObserver fill the adapter or
 * the empty view. The day-picker dialog is built only after the list of days has loaded, and it
 * reports a new choice back through the bus as a SelectDayEvent. Deleting a report posts a
 * ReportDeleteEvent and reloads the current day, so the day field must always keep the same date
 * pattern used to parse it.
 */
package www.YSxindianyi.app.ui.fragment.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.squareup.otto.Subscribe
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentSleepListBinding
import www.YSxindianyi.app.event.ReportDeleteEvent
import www.YSxindianyi.app.event.SelectDayEvent
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.ReportSleepListAdapter
import www.YSxindianyi.app.ui.fragment.report.widge.SelectDayBottomDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestReportViewModel

class SleepListFragment : BaseFragment<BaseViewModel, FragmentSleepListBinding>() {

    private val reportSleepAdapter = ReportSleepListAdapter()
    private lateinit var selectDayBottomDialog:SelectDayBottomDialog
    /**
     * Holds the shown date as text in the "yyyy年MM月dd日" pattern, because it is parsed again for
     * every reload.
     */
    private var day: String = ""
    private val requestReportViewModel: RequestReportViewModel by viewModels()
    private var param1: String? = null
    private var param2: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            it.getString("day")?.let { selected ->
                day = selected
                binding.tvDay.text = selected
            }
        }

        binding.llToolBar.setContent("睡眠筛查报告")
        initAdapter()
        initClick()
        // Nothing is requested when no uuid is cached, so the list keeps its initial state.
        CacheUtil.getUuid()?.let {
            // string2Millis gives milliseconds and the request takes seconds as text, e.g.
            // 1700000000000 ms becomes "1700000000".
            requestReportViewModel.getReport(it, (TimeUtils.string2Millis(day,"yyyy年MM月dd日")/1000).toString())
            requestReportViewModel.getDayHasList(it,3)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both report observers fill the same adapter; an empty list or a failure hides the list
        // and shows llNo instead.
        requestReportViewModel.monthReportStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.listData!!.size==0) {
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE
                } else {
                    // The whole list is replaced, so notifyDataSetChanged redraws every row rather
                    // than animating changes.
                    reportSleepAdapter.items = state.listData
                    reportSleepAdapter.notifyDataSetChanged()
                    binding.rv.visibility = View.VISIBLE
                    binding.llNo.visibility = View.GONE
                }
            } else {
                ToastUtil.showToast(state.errMessage)
                binding.rv.visibility = View.GONE
                binding.llNo.visibility = View.VISIBLE
            }
        }
        requestReportViewModel.dayReportStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.data!!.sleep.size==0) {
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE
                } else {
                    reportSleepAdapter.items = state.data!!.sleep
                    reportSleepAdapter.notifyDataSetChanged()
                    binding.rv.visibility = View.VISIBLE
                    binding.llNo.visibility = View.GONE
                }
            } else {
                ToastUtil.showToast(state.errorMsg)
                binding.rv.visibility = View.GONE
                binding.llNo.visibility = View.VISIBLE
            }
        }

        // On success the current day is fetched again so the deleted row disappears, and other
        // screens learn of the deletion through the bus event.
        requestReportViewModel.delReportStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                mBus.post(ReportDeleteEvent())
                CacheUtil.getUuid()?.let {
                    requestReportViewModel.getReport(it, (TimeUtils.string2Millis(day,"yyyy年MM月dd日")/1000).toString())
                }
            } else {
                ToastUtil.showToast(state.errorMsg)
            }
        }
        // The dialog gets the bus so its selection comes back to onSelectDayEvent, and it is given
        // the current day as its starting value.
        requestReportViewModel.dayHasStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                selectDayBottomDialog  = SelectDayBottomDialog(mBus,state.listData,day)
            } else {
                ToastUtil.showToast(state.errMessage)
            }
        }
    }

    private fun initClick() {
        binding.ivSelect.setOnClickListener {
            // The dialog only exists once the list of days has loaded
            if (::selectDayBottomDialog.isInitialized) {
                selectDayBottomDialog.show(childFragmentManager,"")
            }
        }
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }

    private fun initAdapter() {
        // Tapping a row opens the report page for that row's reportId; a null item starts nothing.
        reportSleepAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title","睡眠筛查报告")
            reportSleepAdapter.getItem(position)?.let {
                intent.putExtra("url","https://reports.example/clothesh5/report/3/${it.reportId}/0/0")
                startActivity(intent)
            }
        }
        // The swipe menu creator and its click listener are attached before the adapter, so every
        // row is built with its menu.
        binding.rv.apply {
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)
            // The layout manager and adapter are set only while the fragment has a context.
            context?.let {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = reportSleepAdapter
            }
        }
    }


    /**
     * Builds the same right-side menu for every row; position is not used, and the left menu stays
     * empty.
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int ->
        val width: Int = resources.getDimensionPixelSize(R.dimen.margin_45)
        val minWidth: Int = resources.getDimensionPixelSize(R.dimen.margin_15)
        // The two narrow items carry no image and act as spacing at both ends of the menu.
        val closeItem = SwipeMenuItem(context)
                .setBackground(R.color.bg_defalte)
                .setWidth(minWidth)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val deleteItem = SwipeMenuItem(context)
            .setBackground(R.color.bg_defalte)
            .setImage(R.drawable.icon_scy_delete)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val shareItem = SwipeMenuItem(context)
            .setBackground(R.color.bg_defalte)
            .setImage(R.drawable.icon_report_share)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        val downloadItem = SwipeMenuItem(context)
            .setBackground(R.color.bg_defalte)
            .setWidth(minWidth)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        // The order of addMenuItem calls fixes menuPosition in the click listener: 0 close spacer,
        // 1 share, 2 delete, 3 trailing spacer.
        swipeRightMenu.addMenuItem(closeItem); // 添加一个按钮到右侧菜单。
        swipeRightMenu.addMenuItem(shareItem);
        swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        swipeRightMenu.addMenuItem(downloadItem); // 添加一个按钮到右侧菜单。
    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private val mMenuItemClickListener: OnItemMenuClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        menuBridge.closeMenu()
        // Only right-direction clicks are handled, since only the right menu has items.
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            when (menuPosition) {
                // Positions 0 and 1 both open the report page with "from" set to "share".
                0 -> {
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title","睡眠筛查报告")
                    intent.putExtra("from","share")
                    reportSleepAdapter.getItem(adapterPosition)?.let {
                        intent.putExtra("url","https://reports.example/clothesh5/report/3/${it.reportId}/0/0")
                        startActivity(intent)
                    }
                }
                1 -> {
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title","睡眠筛查报告")
                    intent.putExtra("from","share")
                    reportSleepAdapter.getItem(adapterPosition)?.let {
                        intent.putExtra("url","https://reports.example/clothesh5/report/3/${it.reportId}/0/0")
                        startActivity(intent)
                    }
                }
                // Positions 2 and 3 both delete the row by its id; the result arrives in the
                // delReportStateCode observer.
                2 -> {
                    reportSleepAdapter.getItem(adapterPosition)?.let {
                        requestReportViewModel.delReport(it.id,3)
                    }
                }
                3 -> {
                    reportSleepAdapter.getItem(adapterPosition)?.let {
                        requestReportViewModel.delReport(it.id,3)
                    }
                }
            }
        }
    }

    /**
     * Receives the day picked in the dialog; event.time is a seconds value held as text.
     */
    @Subscribe
    fun onSelectDayEvent(event:SelectDayEvent){
        // Seconds are turned back into milliseconds for formatting, e.g. "1700000000" becomes
        // 1700000000000 ms before it is shown.
        binding.tvDay.text = TimeUtils.millis2String(event.time.toLong()*1000,"yyyy年MM月dd日")
        // day is read back from the label so it stays in the parse pattern that the reload after a
        // deletion needs.
        day = binding.tvDay.text.toString()
        CacheUtil.getUuid()?.let {
            // The event's seconds string is passed on unchanged, matching the format initView
            // builds from day.
            requestReportViewModel.getReport(it, event.time)
        }
    }

}
