package www.YSxindianyi.app.ui.fragment.my.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar
import www.YSxindianyi.app.R

/**
 * Bottom date picker with year, month (1..12) and day wheels; OK reports the date picked. Type 1
 * (a start or operation date) ends at this year, type 0 (an end date) runs ten years ahead.
 */
class CustomDatePicker(activity: Activity, type: Int) : Dialog(activity, R.style.BottomPopStyle) {
    val wheelLayout =
        DateWheelLayout(activity, Calendar.getInstance().get(Calendar.YEAR) + if (type == 1) 0 else 10)
    private var onDatePicked: ((Int, Int, Int) -> Unit)? = null

    fun setDefaultValue(year: Int, month: Int, day: Int) = wheelLayout.setDefaultValue(year, month, day)

    fun setOnDatePickedListener(onDatePicked: (year: Int, month: Int, day: Int) -> Unit) {
        this.onDatePicked = onDatePicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = LinearLayout(context)
        bar.addView(button(R.string.text_cancel, Gravity.START) { dismiss() }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(button(R.string.text_sure, Gravity.END) {
            dismiss()
            wheelLayout.run { onDatePicked?.invoke(year.value, month.value, day.value) }
        }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.addView(bar)
        root.addView(wheelLayout)
        setContentView(root)
        window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
    }

    private fun button(res: Int, gravity: Int, click: () -> Unit) = TextView(context).apply {
        setText(res)
        this.gravity = gravity
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { click() }
    }

    /**
     * The three wheels, starting at today. The day wheel follows the month's length; with
     * resetWhenLinkage (the default) a change of year or month also puts it back to 1.
     */
    class DateWheelLayout(context: Context, maxYear: Int) : LinearLayout(context) {
        val year = NumberPicker(context)
        val month = NumberPicker(context)
        val day = NumberPicker(context)
        private var resetWhenLinkage = true

        init {
            year.minValue = 1900
            year.maxValue = maxYear
            month.minValue = 1
            month.maxValue = 12
            day.minValue = 1
            for (picker in listOf(year, month, day)) addView(picker, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            year.setOnValueChangedListener { _, _, _ -> linkDay() }
            month.setOnValueChangedListener { _, _, _ -> linkDay() }
            val today = Calendar.getInstance()
            setDefaultValue(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        }

        fun setResetWhenLinkage(resetWhenLinkage: Boolean) {
            this.resetWhenLinkage = resetWhenLinkage
        }

        fun setDefaultValue(year: Int, month: Int, day: Int) {
            this.year.value = year
            this.month.value = month
            this.day.maxValue = daysOfMonth()
            this.day.value = day
        }

        private fun linkDay() {
            // Lowering maxValue also brings a day past the new month's end back to its last day.
            day.maxValue = daysOfMonth()
            if (resetWhenLinkage) day.value = 1
        }

        private fun daysOfMonth() = Calendar.getInstance().run {
            clear()
            set(year.value, month.value - 1, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }
}
