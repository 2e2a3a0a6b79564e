/*
 * Shows the report list for one chosen day, with a bottom dialog for picking another day. initView
 * reads the "day" argument, turns it into an epoch-seconds string and requests that day's reports
 * along with the days that have data. The observers in createObserver fill the adapter or show the
 * empty view, and a successful delete reloads the same day. When the day-list request succeeds it
 * builds SelectDayBottomDialog with the fragment's bus. A SelectDayEvent arriving on that bus
 * updates `day` and asks for the reports again.
 */
package www.YSxindianyi.app.ui.fragment.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.squareup.otto.Subscribe
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDayListBinding
import www.YSxindianyi.app.event.ReportDeleteEvent
import www.YSxindianyi.app.event.SelectDayEvent
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.ReportDayListAdapter
import www.YSxindianyi.app.ui.fragment.report.widge.SelectDayBottomDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestReportViewModel

/**
 * Keys that newInstance uses to store its two strings. onCreate reads them back into param1 and
 * param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * description ：日报列表页
 */
class DayListFragment : BaseFragment<BaseViewModel, FragmentDayListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DayListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set only when the dayHasStateCode request succeeds. initClick checks isInitialized, so
     * tapping the picker before that request returns does nothing.
     */
    private lateinit var selectDayBottomDialog: SelectDayBottomDialog
    private var reportDayAdapter = ReportDayListAdapter()
    /**
     * The displayed date in the "yyyy年MM月dd日" pattern. It stays empty when no "day" argument is
     * given, and each report request parses it back into seconds.
     */
    private var day = ""
    private val requestReportViewModel: RequestReportViewModel by viewModels()

    /**
     * Builds only the right-hand menu, in the order spacer, share, delete, spacer. That order sets
     * the bridge.position values 0 to 3 that mMenuItemClickListener switches on, so reordering the
     * items means changing those branches too.
     */
    private val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, _ ->
        val width = resources.getDimensionPixelSize(R.dimen.margin_45)
        val marginEnd = resources.getDimensionPixelSize(R.dimen.margin_15)
        val empty1Item = SwipeMenuItem(context)
            .setBackground(R.color.bg_defalte)
            .setWidth(marginEnd)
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

        val empty0Item = SwipeMenuItem(context)
            .setBackground(R.color.bg_defalte)
            .setWidth(marginEnd)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        swipeRightMenu.addMenuItem(empty1Item)
        swipeRightMenu.addMenuItem(shareItem)
        swipeRightMenu.addMenuItem(deleteItem)
        swipeRightMenu.addMenuItem(empty0Item)
    }

    /**
     * Closes the menu before acting so the row does not stay open behind a new screen. Positions 0
     * and 1 both open the share page and positions 2 and 3 both delete, so a tap on a spacer acts
     * like the button beside it.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { bridge, adapterPosition ->
        bridge.closeMenu()
        val direction = bridge.direction // 左侧还是右侧菜单，-1 为右侧菜单。
        when (bridge.position) { // 菜单在RecyclerView的Item中的Position。
            0 -> {
                if (direction == -1) {
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title", "日常筛查报告")
                    // The "from" extra marks this as a share launch. The plain row click in
                    // initAdapter sends the same title and url without it.
                    intent.putExtra("from", "share")
                    // getItem can return null for a stale position, and then no activity is
                    // started.
                    reportDayAdapter.getItem(adapterPosition)?.let {
                        intent.putExtra(
                            "url",
                            "https://heartreport.example/clothesh5/report/1/${it.reportId}/0/0"
                        )
                        startActivity(intent)
                    }
                }
            }
            1 -> {
                if (direction == -1) {
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title", "日常筛查报告")
                    intent.putExtra("from", "share")
                    reportDayAdapter.getItem(adapterPosition)?.let {
                        intent.putExtra(
                            "url",
                            "https://heartreport.example/clothesh5/report/1/${it.reportId}/0/0"
                        )
                        startActivity(intent)
                    }
                }
            }
            2 -> {
                if (direction == -1) {
                    reportDayAdapter.getItem(adapterPosition)?.let {
                        // Deletes by the item's id, not its reportId. The result arrives through
                        // the delReportStateCode observer, which reloads the list.
                        requestReportViewModel.delReport(it.id, 1)
                    }
                }
            }
            3 -> {
                if (direction == -1) {
                    reportDayAdapter.getItem(adapterPosition)?.let {
                        requestReportViewModel.delReport(it.id, 1)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The day comes from the "day" argument, not from the param keys that newInstance writes.
        arguments?.getString("day")?.let {
            day = it
            binding.tvDay.text = it
        }
        binding.llToolBar.setContent("日常筛查报告")
        initAdapter()
        initClick()
        // With no cached uuid neither request is sent, and the list keeps its layout's initial
        // visibility.
        val uuid = CacheUtil.getUuid()
        uuid?.let {
            requestReportViewModel.getReport(
                uuid,
                (TimeUtils.string2Millis(
                    day,
                    "yyyy年MM月dd日"
                ) / 1000).toString()
            )
            // The result only builds the day picker, in the dayHasStateCode observer.
            requestReportViewModel.getDayHasList(uuid, 1)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both this observer and the next one write to the same adapter and views, so whichever
        // result arrives last decides what is shown.
        requestReportViewModel.monthReportStateCode.observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess -> {
                    // A successful but empty result shows the empty view instead of the list.
                    if (it.listData!!.size == 0) {
                        binding.rv.visibility = View.GONE
                        binding.llNo.visibility = View.VISIBLE
                    } else {
                        // setItems replaces the whole list, so notifyDataSetChanged is needed to
                        // redraw every row.
                        reportDayAdapter.setItems(it.listData)
                        reportDayAdapter.notifyDataSetChanged()
                        binding.rv.visibility = View.VISIBLE
                        binding.llNo.visibility = View.GONE
                    }
                }
                else -> {
                    // On failure the message is shown and the empty view replaces any rows already
                    // shown.
                    ToastUtil.showToast(it.errMessage)
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE
                }
            }
        })
        requestReportViewModel.dayReportStateCode.observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess -> {
                    if (it.data!!.daily.size == 0) {
                        binding.rv.visibility = View.GONE
                        binding.llNo.visibility = View.VISIBLE
                    } else {
                        reportDayAdapter.setItems(it.data!!.daily)
                        reportDayAdapter.notifyDataSetChanged()
                        binding.rv.visibility = View.VISIBLE
                        binding.llNo.visibility = View.GONE
                    }
                }
                else -> {
                    ToastUtil.showToast(it.errorMsg)
                    binding.rv.visibility = View.GONE
                    binding.llNo.visibility = View.VISIBLE
                }
            }
        })
        requestReportViewModel.delReportStateCode.observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess -> {
                    // Posts on the bus so other subscribers can react to the deletion, then
                    // reloads the current day's reports so the deleted row disappears.
                    mBus.post(ReportDeleteEvent())
                    CacheUtil.getUuid()?.let {
                        requestReportViewModel.getReport(
                            it,
                            (TimeUtils.string2Millis(
                                day,
                                "yyyy年MM月dd日"
                            ) / 1000).toString()
                        )
                    }
                }
                else -> {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        })
        requestReportViewModel.dayHasStateCode.observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess -> {
                    // A new dialog is built on each success, holding the day list and the `day`
                    // value as it was at that moment.
                    selectDayBottomDialog = SelectDayBottomDialog(mBus, it.listData, day)
                }
                else -> {
                    ToastUtil.showToast(it.errMessage)
                }
            }
        })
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

    private fun initAdapter() {
        reportDayAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "日常筛查报告")
            reportDayAdapter.getItem(position)?.let {
                intent.putExtra(
                    "url",
                    "https://heartreport.example/clothesh5/report/1/${it.reportId}/0/0"
                )
                startActivity(intent)
            }
        }
        binding.rv.apply {
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)
            context?.let {
                // The layout manager is created from the RecyclerView's own context. The
                // surrounding null check only decides whether the layout manager, fixed size and
                // adapter are set at all.
                layoutManager = LinearLayoutManager(binding.rv.context)
                setHasFixedSize(true)
                adapter = reportDayAdapter
            }
        }
    }

    /**
     * Receives the day picked in SelectDayBottomDialog through the shared bus. event.time is in
     * epoch seconds as text: it is multiplied by 1000 for formatting, and the formatted text is
     * stored in `day` so a later delete reloads the same date. The raw seconds string goes
     * straight to getReport without being parsed again.
     */
    @Subscribe
    fun onSelectDayEvent(event: SelectDayEvent) {
        binding.tvDay.text = TimeUtils.millis2String(event.time.toLong() * 1000, "yyyy年MM月dd日")
        day = binding.tvDay.text.toString()
        CacheUtil.getUuid()?.let {
            requestReportViewModel.getReport(it, event.time)
        }
    }

}
