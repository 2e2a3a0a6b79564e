/*
 * Shows daily sleep reports as banner pages: onCreateHolder inflates one item layout per page,
 * ViewHolder finds its views once, and onBindView fills them from a ReportDayResponse. Binding
 * writes the bedtime, wake time and duration. It then shows either the AI report block or the
 * doctor report block, depending on whether doctorReport holds text. Tapping the doctor block
 * opens WebActivity on a page built from that report. The public `from` field only changes
 * spacing, and it must be set before pages are bound to take effect.
 */
package www.YSxindianyi.app.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.youth.banner.adapter.BannerAdapter
import www.YSxindianyi.app.R
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.UIUtils

/**
 * Description: 睡眠
 */
class ReportSleepAdapter(
    private val mContext: Activity, private val datas: List<ReportDayResponse>, var from: String = ""
) : BannerAdapter<ReportDayResponse, ReportSleepAdapter.ViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_report_sleep, parent, false)
        return ViewHolder(view)
    }


    /**
     * The banner library may pass a null holder, so every binding step sits inside the null check
     * below.
     */
    override fun onBindView(
        holder: ViewHolder?,
        data: ReportDayResponse,
        position: Int,
        size: Int
    ) {
        if (holder != null) {
            // Only when `from` is exactly "list" is the root replaced with full-width, wrap-height
            // params and a 20dp bottom margin; any other value leaves the inflated params
            // untouched.
            if (from == "list") {
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(0, 0, 0, UIUtils.dp2px(mContext, 20f))
                holder.ll.layoutParams = lp
            }
            data.startTime
            // startTime and endTime are in seconds, so they are multiplied by 1000 to get the
            // milliseconds that millis2String takes; for example 3600 becomes 3600000 before
            // formatting as "HH:mm". A value of zero or less leaves the text as it was.
            if (data.startTime > 0) holder.tagStartTime.text =
                TimeUtils.millis2String(data.startTime * 1000L, "HH:mm")
            data.endTime
            if (data.endTime > 0) holder.tagEndTime.text =
                TimeUtils.millis2String(data.endTime * 1000L, "HH:mm")
            // Duration is end minus start in seconds, for example 30600 minus 3600 gives 27000. It
            // is written even when either time is missing, so a zero start gives the raw end
            // value.
            holder.tagTime.text = TimeUtil.secondToTimeStr(data.endTime - data.startTime)
            // An empty or null doctorReport picks the AI branch, and any text picks the doctor
            // branch. Each branch sets the icon, the label and both visibilities, so a recycled
            // page never keeps the other state.
            if (data.doctorReport.isNullOrEmpty()) {
                holder.tagReportIcon.setImageResource(R.drawable.icon_report_left)
                holder.tagReportText.text = "AI分析报告"
                holder.llAIReport.visibility = View.VISIBLE
                holder.llDoctorReport.visibility = View.GONE
            } else {
                holder.tagReportIcon.setImageResource(R.drawable.icon_report_doctor_white)
                holder.tagReportText.text = "医生专业分析报告"
                holder.llAIReport.visibility = View.GONE
                holder.llDoctorReport.visibility = View.VISIBLE
            }

            // The listener is attached on every bind but can only fire when the doctor block is
            // visible. That happens only when doctorReport is non-empty, so the report id appended
            // to the page path is present.
            holder.llDoctorReport.setOnClickListener {
                val intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra("title", "医生专业分析报告")
                intent.putExtra("url", "https://reports.example/clothesh5/doctor/" + data.doctorReport + "/0")
                mContext.startActivity(intent)
            }
        }

    }


    /**
     * Each view is looked up once per holder. Each cast throws if the layout gives that id a view
     * of a different type.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tagTime = itemView.findViewById(R.id.tv_time) as TextView
        var tagStartTime = itemView.findViewById(R.id.tv_start_time) as TextView
        var tagEndTime = itemView.findViewById(R.id.tv_end_time) as TextView
        var ll = itemView.findViewById(R.id.ll) as LinearLayout
        var tagReportText = itemView.findViewById(R.id.tv_report_text) as TextView
        var tagReportIcon = itemView.findViewById(R.id.iv_report_icon) as ImageView
        var llAIReport = itemView.findViewById(R.id.ll_ai_report) as LinearLayout
        var llDoctorReport = itemView.findViewById(R.id.ll_doctor_report) as LinearLayout
    }

}
