/*
 * Shows one day's screening reports (daily, sport and sleep) below a calendar that can be expanded
 * or shrunk. initView derives the selected-day string from the calendar's current date and
 * registers the calendar listeners. onResume, both bus handlers and a date selection then turn
 * that string into a timestamp in seconds and request the reports, and most of them also request
 * the list of dates that have reports. Observers turn the report response into three banners, each
 * opening a web page when tapped, and turn the date list into calendar marks. The mutable day
 * field is shared state: it is reparsed on every refresh and handed on to the list screens.
 */
package www.YSxindianyi.app.ui.fragment.report

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.squareup.otto.Subscribe
import com.youth.banner.indicator.CircleIndicator
import java.text.SimpleDateFormat
import java.util.HashMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDayReportBinding
import www.YSxindianyi.app.event.DownDoingEvent
import www.YSxindianyi.app.event.ReportDeleteEvent
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.ReportDayAdapter
import www.YSxindianyi.app.ui.adapter.ReportDoingAdapter
import www.YSxindianyi.app.ui.adapter.ReportSleepAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestReportViewModel

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 每日检查报告
 */
class DayReportFragment : BaseFragment<BaseViewModel, FragmentDayReportBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener {
    //请求API
    private val requestReportViewModel: RequestReportViewModel by viewModels()

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Selected date as "yyyy年MM月dd日", for example year Y, month 3, day 5 gives "Y年03月05日". It
     * stays empty until initView fills it, and the refresh paths parse it with exactly that
     * pattern.
     */
    private var day: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the month to two digits so the label reads "yyyy年MM月". The day string below is
        // built by appending to this label's current text, so the label must be set first.
        if (binding.calendarView.curMonth < 10) {
            binding.tvDay.text = "${binding.calendarView.curYear}年0${binding.calendarView.curMonth}月"
        } else {
            binding.tvDay.text = "${binding.calendarView.curYear}年${binding.calendarView.curMonth}月"
        }
        if (binding.calendarView.curDay < 10) {
            day = "${binding.tvDay.text}0${binding.calendarView.curDay}日"
        } else {
            day = "${binding.tvDay.text}${binding.calendarView.curDay}日"
        }

        initClick()
        binding.calendarView.setOnCalendarInterceptListener(this)
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // No request is made without a cached uuid. string2Millis parses day in the local pattern,
        // and dividing by 1000 turns milliseconds into the seconds string the request takes.
        CacheUtil.getUuid()?.let {
            requestReportViewModel.getReport(
                it,
                (TimeUtils.string2Millis(day, "yyyy年MM月dd日") / 1000).toString()
            )
            // Fetches the dates that have reports; the result feeds initScheme through
            // dayHasStateCode.
            requestReportViewModel.getDayHasList(it)
        }
    }


    override fun createObserver() {
        super.createObserver()
        //日常筛查
        requestReportViewModel.dayReportStateCode.observe(viewLifecycleOwner) {
            when {
                // Banners are rebuilt only on success with non-null data. A null payload leaves
                // the previous banners on screen.
                it.isSuccess -> {
                    it.data?.let { it1 ->
                        initBanner(it1.daily, it1.sleep, it1.sport)
                    }
                }

                else -> {
                    ToastUtil.showToast(it.errorMsg)
                }
            }
        }
        //日常筛查列表
        requestReportViewModel.dayHasStateCode.observe(viewLifecycleOwner) {
            when {
                it.isSuccess -> {
                    initScheme(it.listData)
                }

                else -> {
                    ToastUtil.showToast(it.errMessage)
                }
            }
        }
    }

    private fun initScheme(listData: ArrayList<String>?) {
        // Marks are keyed by Calendar.toString(), so a date listed twice simply overwrites its own
        // entry.
        val map: MutableMap<String, Calendar> = HashMap()
        listData?.forEach {
            // Each entry must be "yyyy-MM-dd". java.util.Calendar months are zero-based, hence the
            // +1 to match the calendar view's 1-based month.
            val date = SimpleDateFormat("yyyy-MM-dd").parse(it)
            val calendar = java.util.Calendar.getInstance()
            calendar.time = date
            // Two equal Calendar objects are built per date, one only to produce the key, both
            // with the same fixed mark color and empty text.
            map[getSchemeCalendar(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                -0xBF24DB, ""
            ).toString()] = getSchemeCalendar(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                -0xBF24DB, ""
            )
        }
        // Replaces the marks with this map. A null or empty list yields an empty map.
        binding.calendarView.setSchemeDate(map) //标记时间
    }

    /**
     * Builds a calendar-view Calendar with a 1-based month; schemeColor gives this date its own
     * mark color.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    private fun initClick() {
        //日历切换控制
        binding.ivSwitch.setOnClickListener {
            // Toggles the calendar layout and swaps the icon to show the opposite action.
            if (binding.calendarLayout.isExpand) {
                binding.ivSwitch.setImageResource(R.drawable.icon_calendar_down)
                binding.calendarLayout.shrink(10)
            } else {
                binding.ivSwitch.setImageResource(R.drawable.icon_calendar_up)
                binding.calendarLayout.expand(10)
            }
        }

        //日常,运动,睡眠更多查看
        binding.llDay.setOnClickListener {
            // Each "more" row passes the current day string under key "day" to its list screen, so
            // it reflects the last refresh or selection.
            nav().navigate(
                R.id.action_mainfragment_to_dayListFragment,
                Bundle().apply { putString("day", day) })
        }
        binding.llDoing.setOnClickListener {
            nav().navigate(
                R.id.action_mainfragment_to_doingListFragment,
                Bundle().apply { putString("day", day) })
        }
        binding.llSleep.setOnClickListener {
            nav().navigate(
                R.id.action_mainfragment_to_sleepListFragment,
                Bundle().apply { putString("day", day) })
        }
    }

    /**
     * Each non-empty list shows and configures its banner; an empty list hides it. A tap index i
     * indexes the same list the adapter was given.
     */
    private fun initBanner(
        daily: List<ReportDayResponse>,
        sleep: List<ReportDayResponse>,
        sport: List<ReportDayResponse>
    ) {
        //日常筛查
        if (daily.isNotEmpty()) {
            binding.bannerDay.visibility = View.VISIBLE
            //检测档案
            binding.bannerDay.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ReportDayAdapter(requireActivity(), daily,"tab"))
                .setIndicator(CircleIndicator(requireActivity()))
                .setIndicatorSelectedColor(Color.WHITE)
                .isAutoLoop(false) //不是自动轮播
                .setBannerGalleryEffect(14, 14, 10, 1f)
                .setOnBannerListener { _, i ->
                    //跳转详情
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title","日常筛查报告")
                    // Daily reports use type segment 1, then the reportId, then two zero segments.
                    intent.putExtra("url", "https://reports.example/clothesh5/report/1/${daily[i].reportId}/0/0")
                    startActivity(intent)
                }
        } else {
            binding.bannerDay.visibility = View.GONE
        }
        //运动筛查
        if (sport.isNotEmpty()) {
            binding.bannerDoing.visibility = View.VISIBLE
            //检测档案
            binding.bannerDoing.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ReportDoingAdapter(requireActivity(), sport,"tab"))
                .setIndicator(CircleIndicator(requireActivity()))
                .setIndicatorSelectedColor(Color.WHITE)
                .isAutoLoop(false) //不是自动轮播
                .setBannerGalleryEffect(14, 14, 10, 1f)
                .setOnBannerListener { _, i ->
                    //跳转详情
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title","运动筛查报告")
                    // canClick is "0" only when exist equals "true"; null or any other value gives
                    // "1". For example, exist "true" yields ".../report/2/<reportId>/0/0".
                    val canClick =
                        if (sport[i].exist != null && sport[i].exist == "true") "0" else "1"
                    intent.putExtra("url", "https://reports.example/clothesh5/report/2/${sport[i].reportId}/$canClick/0")
                    startActivity(intent)
                }
        } else {
            binding.bannerDoing.visibility = View.GONE
        }
        //睡眠筛查
        if (sleep.isNotEmpty()) {
            binding.bannerSleep.visibility = View.VISIBLE
            //检测档案
            binding.bannerSleep.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ReportSleepAdapter(requireActivity(), sleep,"tab"))
                .setIndicator(CircleIndicator(requireActivity()))
                .setIndicatorSelectedColor(Color.WHITE)
                .isAutoLoop(false) //不是自动轮播
                .setBannerGalleryEffect(14, 14, 10, 1f)
                .setOnBannerListener { _, i ->
                    //跳转详情
                    val intent = Intent(requireActivity(), WebActivity::class.java)
                    intent.putExtra("title","睡眠筛查报告")
                    // Sleep reports use type segment 3 and fixed zero segments.
                    intent.putExtra("url", "https://reports.example/clothesh5/report/3/${sleep[i].reportId}/0/0")
                    startActivity(intent)
                }
        } else {
            binding.bannerSleep.visibility = View.GONE
        }
    }


    /**
     * Only logs.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
        Log.i("onCalendarOutOfRange", "onCalendarOutOfRange")
    }

    /**
     * Throws if the calendar is null. Only the month is zero-padded here, so for month 12, day 5
     * the string is "Y年12月5日". The request parses unpadded "y-m-d" text, which
     * SimpleDateFormat-style number parsing accepts because "-" separates the fields. Date marks
     * are not refreshed on selection.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        Log.i("onCalendarSelect", "onCalendarSelect")
        if (calendar!!.month < 10) {
            day = "${calendar.year}年0${calendar.month}月${calendar.day}日"
        } else {
            day = "${calendar.year}年${calendar.month}月${calendar.day}日"
        }
        CacheUtil.getUuid()?.let {
            requestReportViewModel.getReport(
                it,
                (TimeUtils.string2Millis("${calendar.year}-${calendar.month}-${calendar.day}", "yyyy-MM-dd") / 1000).toString()
            )
        }
    }


    /**
     * Only updates the header label, with an unpadded month unlike initView; day and the reports
     * stay on the selected date.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.tvDay.text = "${year}年${month}月"
    }

    /**
     * Refreshes the current day's reports and the date marks when a DownDoingEvent is posted on
     * the Otto bus, just as onResume does.
     */
    @Subscribe
    fun onDownDoingEvent(event: DownDoingEvent) {
        CacheUtil.getUuid()?.let {
            requestReportViewModel.getReport(
                it,
                (TimeUtils.string2Millis(day, "yyyy年MM月dd日") / 1000).toString()
            )
            requestReportViewModel.getDayHasList(it)
        }
    }

    /**
     * Same refresh when a report is deleted, so the banners and marks drop the removed report.
     */
    @Subscribe
    fun onReportDeleteEvent(event: ReportDeleteEvent) {
        CacheUtil.getUuid()?.let {
            requestReportViewModel.getReport(
                it,
                (TimeUtils.string2Millis(day, "yyyy年MM月dd日") / 1000).toString()
            )
            requestReportViewModel.getDayHasList(it)
        }
    }


    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
    }

    /**
     * Returning false intercepts no date, so every date stays selectable and
     * onCalendarInterceptClick has nothing to handle.
     */
    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return false
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DayReportFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DayReportFragment().apply {
                // The arguments bundle survives recreation and is read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
