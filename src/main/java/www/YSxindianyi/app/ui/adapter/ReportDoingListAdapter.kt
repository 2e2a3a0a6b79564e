/*
 * Binds ReportDayResponse items into a plain list through BaseQuickAdapter with the generated
 * ItemReportDoingBinding. It shows the same rounded max heart rate, duration, and HH:mm start and
 * end times as the banner version.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.math.roundToInt
import www.YSxindianyi.app.databinding.ItemReportDoingBinding
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.UIUtils

class ReportDoingListAdapter :
    BaseQuickAdapter<ReportDayResponse, ReportDoingListAdapter.VH>() {

    /**
     * The default argument inflates the binding from the parent's context, so VH(parent) builds
     * views and holder together.
     */
    class VH(parent: ViewGroup, val binding: ItemReportDoingBinding =
        ItemReportDoingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH
    = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, data: ReportDayResponse?) {
        data?:return
        // The 20dp bottom margin is applied on every bind, without the from check that the banner
        // adapter uses.
        holder.binding.ll.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                0,
                0,
                UIUtils.dp2px(context, 20f)
            )
        }
        // Null or empty gives "0"; otherwise the string is parsed and rounded, so "98.6" shows 99.
        holder.binding.tvHeartNum.text = if (data.maxHeartRate.isNullOrEmpty()) {
            "0"
        } else {
            "${data.maxHeartRate.toDouble().roundToInt()}"
        }
        holder.binding.tvTime.text = TimeUtil.second2Time(data.sportTime)
        // Seconds times 1000L give Long milliseconds, formatted as 24-hour hours and minutes.
        holder.binding.tvStartTime.text = TimeUtils.millis2String(data.startTime * 1000L, "HH:mm")
        holder.binding.tvEndTime.text = TimeUtils.millis2String(data.endTime * 1000L, "HH:mm")

    }
}
