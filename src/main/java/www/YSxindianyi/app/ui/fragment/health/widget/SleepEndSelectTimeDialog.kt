/*
 * A bottom-anchored dialog that the user can't cancel, where the user picks a date and time
 * between the start timestamp and the moment the dialog is created. Each change in the picker
 * overwrites selectTime. OK dismisses the dialog and then posts the chosen milliseconds as a
 * SelectSleepEndTimeEvent on mBus, while Cancel only dismisses it.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import java.util.Calendar
import java.util.Locale
import me.hgj.jetpackmvvm.bus.AndroidBus
import top.defaults.view.DateTimePickerView
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.SelectSleepEndTimeEvent
import www.YSxindianyi.app.utils.ToastUtil

/**
 * start is epoch milliseconds and becomes the earliest date the picker offers, and mBus is where
 * the confirmed choice is published.
 */
class SleepEndSelectTimeDialog(val mBus: AndroidBus, var start: Long, context: Context) :
    Dialog(context, R.style.BottomPopStyle) {
    /**
     * Holds the last picked time in milliseconds; onCreate sets it to the current time, so
     * confirming without touching the picker posts that creation-time value.
     */
    var selectTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_date_time)
        setCancelable(false)
        // A transparent window background lets the layout's own shape show, and MATCH_PARENT width
        // with BOTTOM gravity makes the dialog a full-width sheet at the screen's bottom.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutParams
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val datePickerView: DateTimePickerView = findViewById<DateTimePickerView>(R.id.datePickerView)
        // The picker range runs from start up to now, so an end time can be neither earlier than
        // start nor in the future.
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = start
        datePickerView.setStartDate(startTime)
        datePickerView.setEndDate(Calendar.getInstance())

        selectTime = Calendar.getInstance().timeInMillis

        // Runs on every change in the picker and keeps selectTime in step with the visible
        // selection.
        datePickerView.setOnSelectedDateChangedListener { calendar ->
            // 处理选择日期时间的回调
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Calendar.MONTH is zero-based, hence month + 1: January comes back as 0 and is shown
            // as 01.
            val selectedDateTime = String.format(
                Locale.getDefault(),
                "%d年%02d月%02d日%02d时%02d分",
                year,
                month + 1,
                day,
                hour,
                minute
            )
            selectTime = calendar.timeInMillis // 更新为毫秒表示的时间戳
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        tvOk.setOnClickListener {
            if (selectTime == 0L) {
                ToastUtil.showToast("请选择时间")
                return@setOnClickListener
            }
            // The dialog is dismissed first, and only then does the chosen timestamp reach
            // subscribers.
            dismiss()
            mBus.post(SelectSleepEndTimeEvent(selectTime))
        }
    }
}
