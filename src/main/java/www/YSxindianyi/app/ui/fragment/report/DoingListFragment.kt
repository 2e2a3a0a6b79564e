/*
 * Shows the sport screening reports recorded for one day and lets the user open, share or delete
 * them, or switch to another day. initView takes the date text from the "day" argument, sets up
 * the list and click handlers, then requests that day's reports and the list of days that have
 * reports. The observers in createObserver put each response into the one shared adapter, or show
 * the llNo placeholder when there is nothing. Swipe-menu deletes reload the same day, and a
 * SelectDayEvent from the picker dialog changes `day` and reloads. `day` is shared state kept in
 * the "yyyy年MM月dd日" pattern, because every request and the month filter derive values from that
 * text.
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
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDoingListBinding
import www.YSxindianyi.app.event.ReportDeleteEvent
import www.YSxindianyi.app.event.SelectDayEvent
import www.YSxindianyi.app.model.bean.ReportResponse
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.ReportDoingListAdapter
import www.YSxindianyi.app.ui.fragment.report.widge.SelectDayBottomDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestReportViewModel

/**
 *@Description: 当日运动筛查报告
 */
class DoingListFragment : BaseFragment<BaseViewModel, FragmentDoingListBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both the day-report and month-report observers fill this single adapter, so whichever
     * response arrives last decides what the list shows.
     */
    private var reportDoingAdapter = ReportDoingListAdapter()
    /**
     * Holds the date text in the "yyyy年MM月dd日" pattern. Since "yyyy年" takes five characters,
     * substring(5, 7) yields the two month digits used when filtering the picker's days.
     */
    private var day = ""
    private val requestReportViewModel: RequestReportViewModel by viewModels()
    /**
     * Built only after a successful day-list response. The select click checks isInitialized so
     * that tapping before then does nothing.
     */
    private lateinit var selectDayBottomDialog: SelectDayBottomDialog

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            bundle.getString("day")?.let {
                day = it
                binding.tvDay.text = it
            }

        }
        binding.llToolBar.setContent("运动筛查报告")

        initAdapter()
        initClick()

        CacheUtil.getUuid()?.let {
            // Parses `day` with the same pattern it was written in and divides the milliseconds by
            // 1000, so the request carries epoch seconds as a string.
            requestReportViewModel.getReport(it, (TimeUtils.string2Millis(day, "yyyy年MM月dd日") / 1000).toString())
            // The result arrives in dayHasStateCode and is used to build the day picker dialog.
            requestReportViewModel.getDayHasList(it, 2)
        }

    }

    override fun createObserver() {
        super.createObserver()
        // An empty listData hides the RecyclerView and shows the llNo placeholder. Otherwise it
        // replaces the adapter's items and redraws the whole list.
        requestReportViewModel.monthReportStateCode.observe(viewLifecycleOwner) { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    if (resultState?.listData?.size == 0) {
                        binding.rv.visibility = View.GONE
                        binding.llNo.visibility = View.VISIBLE
                    } else {
                        reportDoingAdapter.setItems(resultState?.listData!!)
                        reportDoingAdapter.notifyDataSetChanged()
                        binding.rv.visibility = View.VISIBLE
                        binding.llNo.visibility = View.GONE
                    }
                }
                false -> {
                    ToastUtil.showToast(resultState.errMessage)
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE
                }
            }
        }

        // Same display rules as above, but the items come from the `sport` list of the
        // ReportResponse carried in `data`.
        requestReportViewModel.dayReportStateCode.observe(viewLifecycleOwner) { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    if ((resultState.data as ReportResponse).sport.size == 0) {
                        binding.rv.visibility = View.GONE
                        binding.llNo.visibility = View.VISIBLE
                    } else {
                        reportDoingAdapter.setItems((resultState.data as ReportResponse).sport)
                        reportDoingAdapter.notifyDataSetChanged()
                        binding.rv.visibility = View.VISIBLE
                        binding.llNo.visibility = View.GONE
                    }
                }
                false -> {
                    ToastUtil.showToast(resultState.errorMsg)
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE

                }
            }
        }

        requestReportViewModel.delReportStateCode.observe(viewLifecycleOwner) { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    // Posts on the shared bus so other subscribers learn of the delete. It then
                    // refetches the same day, so the deleted row disappears from this list.
                    mBus.post(ReportDeleteEvent())
                    CacheUtil.getUuid()?.let {
                        requestReportViewModel.getReport(
                            it, (TimeUtils.string2Millis(
                                day,
                                "yyyy年MM月dd日"
                            ) / 1000).toString()
                        )
                    }
                }
                false -> {
                    // On failure the list is left as it is and only the error is shown.
                    ToastUtil.showToast(resultState.errorMsg)
                }
            }
        }

        requestReportViewModel.dayHasStateCode.observe(viewLifecycleOwner) { resultState ->
            when (resultState.isSuccess) {
                true -> {
                    // Keeps only the days whose characters 5 and 6 match the current `day`'s month
                    // digits. This assumes the returned strings use the same layout as `day`.
                    val list = arrayListOf<String>()
                    resultState.listData?.forEach {
                        if (it.substring(5, 7) == day.substring(5, 7)) {
                            (list as ArrayList<String>).add(it)
                        }
                    }
                    // The dialog is rebuilt on each successful response and receives the bus, so
                    // it can post a SelectDayEvent back to this fragment.
                    selectDayBottomDialog = SelectDayBottomDialog(mBus, list, day)
                }
                false -> {
                    ToastUtil.showToast(resultState.errMessage)
                }
            }
        }

    }

    private fun initClick() {
        binding.ivSelect.setOnClickListener {
            if (::selectDayBottomDialog.isInitialized) {
                selectDayBottomDialog.show(childFragmentManager, "")
            }
        }

        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }


    /**
     * 初始化SwipeRecyclerView相关内容
     */
    private fun initAdapter() {
        // Tapping a row opens the report in WebActivity. The URL is built from the row's reportId,
        // a flag s and a trailing fixed 0.
        reportDoingAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "运动筛查报告")
            reportDoingAdapter.getItem(position)?.apply {
                // s starts as "1" and becomes "0" only when exist is exactly "true". Any other
                // non-null value, or null, leaves it as "1".
                var s = "1"
                if (exist != null) {
                    s = if (exist == "true") {
                        "0"
                    } else {
                        "1"
                    }
                }
                intent.putExtra(
                    "url",
                    "https://app.example/clothesh5/report/2/" + reportId + "/" + s + "/" + 0
                )
                startActivity(intent)
            }
        }

        with(binding.rv) {
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)

            // The layout manager and adapter are attached only when a context is present.
            context?.let {
                layoutManager = LinearLayoutManager(context)
                adapter = reportDoingAdapter
            }
        }
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            val width = resources.getDimensionPixelSize(R.dimen.margin_45)
            // width15 is the narrow spacer width; the 45 dimension is used for the icon buttons.
            val width15 = resources.getDimensionPixelSize(R.dimen.margin_15)

            val addItem =
                SwipeMenuItem(context).setBackground(R.color.bg_defalte).setWidth(width15)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            val deleteItem = SwipeMenuItem(context).setBackground(R.color.bg_defalte)
                .setImage(R.drawable.icon_scy_delete).setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            val shareItem = SwipeMenuItem(context).setBackground(R.color.bg_defalte)
                .setImage(R.drawable.icon_report_share).setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)


            val addItem15 =
                SwipeMenuItem(context).setBackground(R.color.bg_defalte).setWidth(width15)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            // The right menu's positions are 0 for the spacer, 1 for share, 2 for delete and 3 for
            // the spacer. The click listener depends on this order.
            swipeRightMenu.addMenuItem(addItem) // 添加菜单到右侧。
            swipeRightMenu.addMenuItem(shareItem) // 添加菜单到右侧。
            swipeRightMenu.addMenuItem(deleteItem) // 添加菜单到右侧。
            swipeRightMenu.addMenuItem(addItem15) // 添加菜单到右侧。
        }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private val mMenuItemClickListener =
        OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()

            // 左侧还是右侧菜单：
            val direction = menuBridge.direction
            // 菜单在Item中的Position：
            val menuPosition = menuBridge.position

            // Only the right-side menu is handled. Positions 0 and 1 (the leading spacer and
            // share) open the share page, while 2 and 3 (delete and the trailing spacer) delete
            // the row, so a tap on a spacer acts like its neighbour.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                when (menuPosition) {
                    0, 1 -> {
                        val intent = Intent(requireActivity(), WebActivity::class.java)
                        intent.putExtra("title", "运动筛查报告")
                        // Adds "from" = "share" to the extras, which the plain item click does not
                        // send.
                        intent.putExtra("from", "share")
                        reportDoingAdapter.getItem(adapterPosition)?.apply {
                            var s = "1"
                            if (exist != null) {
                                s = if (exist == "true") {
                                    "0"
                                } else {
                                    "1"
                                }
                            }
                            intent.putExtra(
                                "url",
                                "https://app.example/clothesh5/report/2/" + reportId + "/" + s + "/" + 0
                            )
                            startActivity(intent)
                        }

                        //分享
                    }
                    2, 3//删除
                    -> {
                        reportDoingAdapter.getItem(adapterPosition)?.apply {
                            // Sends the row's `id`, not its reportId. The outcome is handled by
                            // the delReportStateCode observer, which reloads the day.
                            requestReportViewModel.delReport(id, 2)
                        }
                    }

                }
            }
        }

    /**
     * Called by Otto for each posted SelectDayEvent. event.time is in epoch seconds, so it is
     * multiplied by 1000 for formatting.
     */
    @Subscribe
    fun onSelectDayEvent(event: SelectDayEvent) {
        binding.tvDay.text = TimeUtils.millis2String(event.time.toLong() * 1000L, "yyyy年MM月dd日")
        // `day` is re-read from the formatted text so later reloads and month filtering keep using
        // the "yyyy年MM月dd日" pattern.
        day = binding.tvDay.text.toString()
        CacheUtil.getUuid()?.let {
            // Passes event.time straight through, since it is already in the seconds form that
            // initView computes from `day`.
            requestReportViewModel.getReport(
                it, event.time
            )
        }
    }


}
