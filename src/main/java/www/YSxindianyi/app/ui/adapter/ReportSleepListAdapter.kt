/*
 * Binds daily sleep reports into a scrolling list through BaseQuickAdapter. It uses view binding
 * on the same item layout that the banner version inflates. onCreateViewHolder makes a VH that
 * inflates the binding against the parent. onBindViewHolder always adds a 20dp bottom margin, then
 * fills times, duration and report type. Tapping the doctor block opens WebActivity for that
 * report.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemReportSleepBinding
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.UIUtils

/**
 * Description: 睡眠
 */
class ReportSleepListAdapter : BaseQuickAdapter<ReportDayResponse, ReportSleepListAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH, position: Int, data: ReportDayResponse?
    ) {
        // A null item binds nothing, so the row keeps whatever a previous bind left in it.
        if (data != null) {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The margin is applied on every bind, matching the banner adapter's "list" mode;
            // context here comes from BaseQuickAdapter.
            lp.setMargins(0, 0, 0, UIUtils.dp2px(context, 20f))
            holder.binding.ll.layoutParams = lp
            data.startTime
            // Seconds are multiplied by 1000 into milliseconds, for example 7200 becomes 7200000,
            // and then formatted as "HH:mm". Non-positive times leave the previous text.
            if (data.startTime > 0) holder.binding.tvStartTime.text =
                TimeUtils.millis2String(data.startTime * 1000L, "HH:mm")
            data.endTime
            if (data.endTime > 0) holder.binding.tvEndTime.text =
                TimeUtils.millis2String(data.endTime * 1000L, "HH:mm")
            // The duration in seconds is end minus start, for example 28800 minus 7200 gives
            // 21600, and TimeUtil turns it into a display string.
            holder.binding.tvTime.text =
                TimeUtil.secondToTimeStr(data.endTime - data.startTime)
            if (data.doctorReport.isNullOrEmpty()) {
                holder.binding.ivReportIcon.setImageResource(R.drawable.icon_report_left)
                holder.binding.tvReportText.text = "AI分析报告"
                holder.binding.llAiReport.visibility = View.VISIBLE
                holder.binding.llDoctorReport.visibility = View.GONE
            } else {
                holder.binding.ivReportIcon.setImageResource(R.drawable.icon_report_doctor_white)
                holder.binding.tvReportText.text = "医生专业分析报告"
                holder.binding.llAiReport.visibility = View.GONE
                holder.binding.llDoctorReport.visibility = View.VISIBLE
            }
            // Clicks can only reach this block when doctorReport is non-empty, because the block
            // is GONE otherwise.
            holder.binding.llDoctorReport.setOnClickListener {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("title", "医生专业分析报告")
                intent.putExtra(
                    "url",
                    "https://reports.example/clothesh5/doctor/" + data.doctorReport + "/0"
                )
                context.startActivity(intent)
            }

        }
    }

    /**
     * The binding is inflated against the parent but not attached (false), which RecyclerView
     * requires because it adds the row itself.
     */
    class VH(
        parent: ViewGroup, val binding: ItemReportSleepBinding = ItemReportSleepBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
