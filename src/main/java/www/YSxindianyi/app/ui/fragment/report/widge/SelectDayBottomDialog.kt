/*
 * Shows a bottom sheet with a calendar locked to the month of the given day, and marks each date
 * in listData with a fixed scheme color. onViewCreated parses day into calendarD, yearD and
 * monthD. It then sets the calendar's range and scroll position from those values. onStart opens
 * the sheet fully. Tapping a day dismisses the dialog and posts a SelectDayEvent with that day's
 * start in epoch seconds on mBus.
 */
package www.YSxindianyi.app.ui.fragment.report.widge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.FragmentSelectDayBinding
import www.YSxindianyi.app.event.SelectDayEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

class SelectDayBottomDialog(
    var mBus: AndroidBus = MyApplication.getInstance().mBus,
    listData: ArrayList<String>? = null,
    day: String = ""
) : BaseBottomSheetDialogFragment<FragmentSelectDayBinding>(),
    View.OnClickListener, CalendarView.OnCalendarSelectListener {
    // Kept in the arguments, which the framework hands back to the dialog it rebuilds after a
    // rotation or a restore.
    init {
        arguments = bundleOf("listData" to listData, "day" to day)
    }

    /**
     * This can be null; initScheme then marks no dates.
     */
    val listData get() = requireArguments().getStringArrayList("listData")
    /**
     * This must match the pattern yyyy年MM月dd日 used in onViewCreated, or parse throws
     * ParseException.
     */
    val day get() = requireArguments().getString("day")!!

    /**
     * Set in onViewCreated. It is 1-based, as the calendar library expects.
     */
    var monthD = 0  //传入日期的月份
    var dateS: Date? = null
    var calendarD: Calendar? = null
    var yearD = 0   //传入日期的年份
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectDayBinding {
        return FragmentSelectDayBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sf = SimpleDateFormat("yyyy年MM月dd日")
        dateS= sf.parse(day)
        calendarD = Calendar.getInstance()
        calendarD?.time = dateS
        // Calendar.MONTH is zero-based, hence plus(1): a day in the third month gives MONTH 2 and
        // shows 3月.
        getBinding().tvDay.text =  "${calendarD?.get(Calendar.YEAR)}年${calendarD?.get(Calendar.MONTH)?.plus(1)}月"
        monthD =  calendarD?.get(Calendar.MONTH)?.plus(1)!!
        yearD =  calendarD?.get(Calendar.YEAR)!!
        getBinding().calendarView.setOnCalendarSelectListener(this)
        getBinding().ivClose.setOnClickListener(this)
        initScheme(listData)
        // Limits selection to a single month, from day 1 to getMonthDaysCount. For example, month
        // 2 of a leap year gives 29.
        getBinding().calendarView.setRange(yearD,monthD, 1, yearD,monthD, CalendarUtil.getMonthDaysCount(yearD,monthD))
        if (null != calendarD) {
            // Uses the 1-based month, matching setRange.
            getBinding().calendarView.scrollToCalendar(
                calendarD!![Calendar.YEAR],
                calendarD!![Calendar.MONTH]+1,
                calendarD!![Calendar.DAY_OF_MONTH]
            )
        }
        // Turns off month swiping; together with setRange, this keeps the view on the given month.
        getBinding().calendarView.setMonthViewScrollable(false)
    }
    /**
     * 初始化有数据的日期
     */
    @Throws(ParseException::class)
    fun initScheme(listData: ArrayList<String>?) {
        // Keys are the library Calendar's string form, so duplicate dates in listData collapse to
        // one entry.
        val map: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
        if (listData != null) {
            for (date in listData) {
                // Each entry must be yyyy-MM-dd, or a ParseException leaves this method, as the
                // @Throws declares.
                val sf = SimpleDateFormat("yyyy-MM-dd")
              val dateD: Date= sf.parse(date)
                    val calendar = Calendar.getInstance()
                    calendar.time = dateD
                    map[getSchemeCalendar(calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH]+1, calendar[Calendar.DAY_OF_MONTH],
                        -0xbf24db,"").toString()] = getSchemeCalendar(
                        calendar[Calendar.YEAR],
                        calendar[Calendar.MONTH]+1, calendar[Calendar.DAY_OF_MONTH],
                        -0xbf24db,"")
            }
        }
        getBinding().calendarView.setSchemeDate(map)
    }

    /**
     * 返回要处理的数据 标识颜色
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onClick(v: View?) {
        // Only the close icon is handled; other ids fall through and do nothing.
        when (v!!.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window exists only after the dialog starts, so the sheet container is looked up here
        // rather than in onViewCreated.
        val bottomSheet = window!!.findViewById<View>(com.just.agentweb.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!! as FrameLayout)
        // A peek height this large, together with STATE_EXPANDED, opens the sheet at full height.
        behavior.peekHeight = 3000
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    /**
     * Acts only when isClick is true, so only user taps post an event.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        if (isClick) {
            dismiss()
            // The date text is built without zero-padding; parsing it gives local midnight in
            // milliseconds, and dividing by 1000 sends whole seconds as a string.
            mBus.post(
                SelectDayEvent(
                    (TimeUtils.string2Millis(
                        calendar?.year.toString() + "年" + calendar?.month + "月" + calendar?.day + "日",
                        "yyyy年MM月dd日"
                    )/1000).toString()
                )
            )
        }
    }
}
