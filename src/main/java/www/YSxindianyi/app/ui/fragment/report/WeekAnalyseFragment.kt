/*
 * Shows a paged list of weekly analysis reports for the cached uuid and opens a report page when a
 * row is tapped. The first request is made in initView. Pull-to-refresh, load-more and a
 * DownDoingEvent then call getWeekAnalyseList with the page counter pageSize, and the results come
 * back through weekAnalyseStateCode. The observer fills the adapter and, on a refresh, sets the
 * month and date-range header from the first item. On failure, or on an empty load-more, it rolls
 * the counter back so the next load-more asks for the same page again.
 */
package www.YSxindianyi.app.ui.fragment.report

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentWeekAnalyseBinding
import www.YSxindianyi.app.event.DownDoingEvent
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.WeekAnalseAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestReportViewModel

/**
 * 周分析
 */
class WeekAnalyseFragment : BaseFragment<BaseViewModel, FragmentWeekAnalyseBinding>() {
    /**
     * Scoped to this fragment, so its LiveData and request state last only as long as the fragment
     * does.
     */
    private val requestReportViewModel: RequestReportViewModel by viewModels()

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Page counter. It starts at 1, goes up by one on each load-more and is reset to 1 on a
     * refresh.
     */
    private var pageSize = 1
    /**
     * Sent unchanged as the third argument of every list request.
     */
    private var pageNum = 10

    private var month = 0

    /**
     * Assigned in initAdapter; any use before that throws.
     */
    private lateinit var analseAdapter: WeekAnalseAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        requestReportViewModel.weekAnalyseStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // A load-more that succeeds with no list undoes its increment. For example, if
                // page 3 returns null, the counter goes back to 2.
                if (!it.isRefresh && it.listData == null) {
                    pageSize -= 1
                }
                it.listData?.let { list ->
                    // The header follows the first page's newest week; later pages only add rows.
                    if (it.isRefresh && list.size > 0) {
                        // With startTime in the form yyyy-MM-dd, characters 5 and 6 are the month
                        // digits, so "03" becomes 3. A non-digit value there makes toInt throw.
                        month = list[0].startTime.substring(5, 7).toInt()
                        when (month) {
                            1 -> {
                                binding.tvWeek.text = "一月"
                                binding.tvWeekY.text = "一月"
                            }
                            2 -> {
                                binding.tvWeek.text = "二月"
                                binding.tvWeekY.text = "二月"
                            }
                            3 -> {
                                binding.tvWeek.text = "三月"
                                binding.tvWeekY.text = "三月"
                            }
                            4 -> {
                                binding.tvWeek.text = "四月"
                                binding.tvWeekY.text = "四月"
                            }
                            5 -> {
                                binding.tvWeek.text = "五月"
                                binding.tvWeekY.text = "五月"
                            }
                            6 -> {
                                binding.tvWeek.text = "六月"
                                binding.tvWeekY.text = "六月"
                            }
                            7 -> {
                                binding.tvWeek.text = "七月"
                                binding.tvWeekY.text = "七月"
                            }
                            8 -> {
                                binding.tvWeek.text = "八月"
                                binding.tvWeekY.text = "八月"
                            }
                            9 -> {
                                binding.tvWeek.text = "九月"
                                binding.tvWeekY.text = "九月"
                            }
                            10 -> {
                                binding.tvWeek.text = "十月"
                                binding.tvWeekY.text = "十月"
                            }
                            11 -> {
                                binding.tvWeek.text = "十一月"
                                binding.tvWeekY.text = "十一月"
                            }
                            12 -> {
                                binding.tvWeek.text = "十二月"
                                binding.tvWeekY.text = "十二月"
                            }
                        }
                        // Drops the year and turns dashes into dots, so the header reads like
                        // "周分析报告03.06-03.12". The endTime cut ends at startTime's length, so both
                        // strings must be equally long.
                        binding.tvWeekWeek.text =
                            "周分析报告" + list[0].startTime.substring(5, list[0].startTime.length)
                                .replace("-", ".") + "-" +
                                    list[0].endTime.substring(
                                        5,
                                        list[0].startTime.length
                                    ).replace("-", ".")
                    }
                    // A refresh replaces the rows and a load-more appends to them.
                    if (it.isRefresh) {
                        if (it.listData == null) {
                            analseAdapter.setItems(emptyList())
                        } else {
                            it.listData?.let {
                                analseAdapter.setItems(it)
                            }
                        }
                    } else {
                        it.listData?.let {
                            analseAdapter.addAll(it)
                        }
                    }
                    // Redraws the whole list after either setItems or addAll.
                    analseAdapter.notifyDataSetChanged()
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // A failed load-more undoes its increment, but the counter never drops below 1. A
                // failed refresh leaves it at 1.
                if (!it.isRefresh && pageSize > 1) {
                    pageSize -= 1
                }
                ToastUtil.showToast(it.errMessage)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        // If no uuid is cached, no request is made and the list stays empty.
        CacheUtil.getUuid()?.let { requestReportViewModel.getWeekAnalyseList(it, pageSize, pageNum) }
        initRefresh()
    }

    private fun initAdapter() {
        // The adapter starts with an empty list so that the first setItems or addAll has a list to
        // work on.
        analseAdapter = WeekAnalseAdapter(mBus).apply {
            submitList(ArrayList())
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(requireActivity(), WebActivity::class.java) //跳转报告详情
                intent.putExtra("title", "周分析")
                // If the item at the tapped position is null, nothing is launched.
                val bean = analseAdapter.items[position]
                bean?.let {
                    // The times are sent in seconds. The start is midnight of startTime, and the
                    // end is midnight of endTime plus 86399, which is the last second of that day.
                    intent.putExtra(
                        "url", "https://reports.example/clothesh5/week/" + it.uuid +
                                "/" + TimeUtils.string2Millis(it.startTime, "yyyy-MM-dd") / 1000 +
                                "/" + (TimeUtils.string2Millis(
                            it.endTime,
                            "yyyy-MM-dd"
                        ) / 1000 + 86399) + "/0"
                    )
                    startActivity(intent)
                }
            }
        }

        binding.rv.apply {
            // If the fragment has no context, the RecyclerView gets no layout manager or adapter.
            context?.let {
                layoutManager = LinearLayoutManager(it)
                setHasFixedSize(true)
                adapter = analseAdapter
            }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        // Moves to the next page before asking, and the observer rolls this back if the page fails
        // or comes back empty.
        binding.refreshLayout.setOnLoadMoreListener {
            pageSize += 1
            CacheUtil.getUuid()
                ?.let { requestReportViewModel.getWeekAnalyseList(it, pageSize, pageNum) }
        }

        // Starts again from page 1. The observer then replaces the rows and the header.
        binding.refreshLayout.setOnRefreshListener {
            pageSize = 1
            CacheUtil.getUuid()
                ?.let { requestReportViewModel.getWeekAnalyseList(it, pageSize, pageNum) }
        }
    }

    /**
     * Stores the two strings under the keys that onCreate reads back into param1 and param2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WeekAnalyseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Otto calls this when a DownDoingEvent is posted on a bus this object is registered with.
     */
    @Subscribe
    fun onDownDoingEvent(event: DownDoingEvent) {
        // Reloads from the first page, as the pull-to-refresh does.
        pageSize = 1
        CacheUtil.getUuid()?.let { requestReportViewModel.getWeekAnalyseList(it, pageSize, pageNum) }
    }
}

/**
 * These keys are shared by newInstance and onCreate, so both must use the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
