/*
 * Binds ReportDayResponse items into a plain list through BaseQuickAdapter, using the generated
 * ItemReportDayBinding instead of findViewById. Its display rules match the banner day-report
 * adapter: minutes from the time span, a heart number that the parsed event count replaces, and a
 * label chosen by doctorReport.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemReportDayBinding
import www.YSxindianyi.app.model.bean.HeartInfoBean
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.utils.UIUtils

class ReportDayListAdapter :
    BaseQuickAdapter<ReportDayResponse, ReportDayListAdapter.VH>() {

    /**
     * The default argument inflates the binding from the parent's context, so VH(parent) alone
     * builds both the views and the holder.
     */
    class VH(parent: ViewGroup, val binding: ItemReportDayBinding =
        ItemReportDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH
    = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, data: ReportDayResponse?) {
        data ?: return
        // The 20dp bottom margin is set on every bind, unlike the banner adapter, where it depends
        // on from.
        holder.binding.ll.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                0,
                0,
                0,
                UIUtils.dp2px(context, 20f)
            )
        }
        holder.binding.tvTime.text ="${(data.endTime - data.startTime) / 60}min"

        // Here an empty maxHeartRate also falls back to "0", not only a null one.
        holder.binding.tvHeartNum.text = if (data.maxHeartRate.isNullOrEmpty()) {
            "0"
        } else {
            "${data.maxHeartRate}"
        }
        // When heartRateEvents is null, Gson returns null and the max rate text stays; otherwise
        // the event count overwrites it.
        val heartInfo = Gson().fromJson(data.heartRateEvents, HeartInfoBean::class.java)
        heartInfo?.run {
            holder.binding.tvHeartNum.text = "${heartInfo.getHeartEventNum(heartInfo)}"
        }

        if (data.doctorReport.isNullOrEmpty()){
            holder.binding.ivReportIcon.setImageResource(R.drawable.icon_report_left)
            holder.binding.tvReportText.text = "AI分析报告"
        }else{
            holder.binding.ivReportIcon.setImageResource(R.drawable.icon_report_doctor)
            holder.binding.tvReportText.text = "医生专业分析报告"
        }


    }
}
