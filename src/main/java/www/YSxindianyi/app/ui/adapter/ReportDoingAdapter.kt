/*
 * Supplies banner pages for ReportDayResponse items with the item_report_doing layout, showing a
 * rounded max heart rate, a duration, and start and end clock times. onCreateHolder inflates the
 * page and ViewHolder caches its child views; onBindView fills them on each bind. List spacing is
 * added only when from is "list".
 */
package www.YSxindianyi.app.ui.adapter

import android.app.Activity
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
import kotlin.math.roundToInt
import www.YSxindianyi.app.R
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.UIUtils

class ReportDoingAdapter(
    private val mContext: Activity,
    private val datas: List<ReportDayResponse>?,
    var from: String="",
) :
    BannerAdapter<ReportDayResponse, ReportDoingAdapter.ViewHolder>(datas) {


    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {

        val inflate = LayoutInflater.from(mContext).inflate(
            R.layout.item_report_doing,
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: ReportDayResponse,
        position: Int,
        size: Int,
    ) {
        holder?.run {
            // With from equal to "list", ll gets full width, wrapped height and a 20dp bottom
            // margin; otherwise its params from inflation stay.
            if (from=="list"){
                holder.ll.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        0,
                        0,
                        0,
                        UIUtils.dp2px(mContext, 20f)
                    )
                }
            }
            // Null or empty gives "0"; otherwise the text is parsed as a double and rounded to
            // nearest, so "72.5" becomes 73 and "72.4" becomes 72.
            tagHeartNum.text = if (data.maxHeartRate.isNullOrEmpty()) {
                "0"
            } else {
                "${data.maxHeartRate.toDouble().roundToInt()}"
            }
            tagTime.text = TimeUtil.second2Time(data.sportTime)
            // The stored seconds are multiplied by 1000L so the millisecond product is a Long;
            // 1,700,000,000 × 1000 would overflow an Int. The result prints as 24-hour HH:mm in
            // the device's default time zone.
            tagStartTime.text = TimeUtils.millis2String(data.startTime * 1000L, "HH:mm")
            tagEndTime.text = TimeUtils.millis2String(data.endTime * 1000L, "HH:mm")
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tagTime: TextView = itemView.findViewById(R.id.tv_time)
        var tagStartTime: TextView = itemView.findViewById(R.id.tv_start_time)
        var tagEndTime: TextView = itemView.findViewById(R.id.tv_end_time)
        var tagHeartNum: TextView = itemView.findViewById(R.id.tv_heart_num)
        var ll: LinearLayout = itemView.findViewById(R.id.ll)
        var tagReportText: TextView = itemView.findViewById(R.id.tv_report_text)
        var tagReportIcon: ImageView = itemView.findViewById(R.id.iv_report_icon)
    }

}
