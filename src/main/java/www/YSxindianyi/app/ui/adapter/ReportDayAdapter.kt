/*
 * Supplies banner pages for ReportDayResponse items. onCreateHolder inflates item_report_day and
 * ViewHolder caches its child views. onBindView then fills them on every bind with a duration, a
 * heart number and a report label. The from field adds list spacing when it equals "list".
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
import com.google.gson.Gson
import com.youth.banner.adapter.BannerAdapter
import www.YSxindianyi.app.R
import www.YSxindianyi.app.model.bean.HeartInfoBean
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.utils.UIUtils

class ReportDayAdapter(
    private val mContext: Activity,
    private val datas: List<ReportDayResponse>?,
    var from: String="",
) :
    BannerAdapter<ReportDayResponse, ReportDayAdapter.ViewHolder>(datas) {


    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {

        val inflate = LayoutInflater.from(mContext).inflate(
            R.layout.item_report_day,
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
            // Only for "list" are ll's params replaced with full width, wrapped height and a 20dp
            // bottom margin; otherwise the params from inflation stay.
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
            // Integer division of the span by 60 gives whole minutes: start 1000 and end 1900
            // yield 900 / 60 = "15min", and a span of 119 yields "1min".
            tagTime.text =
                "${(data.endTime - data.startTime) / 60}min"
            // Only null falls back to "0"; any other value is shown as it is.
            tagHeartNum.text = if (data.maxHeartRate == null) {
                "0"
            } else {
                "${data.maxHeartRate}"
            }
            // Gson yields null for a null heartRateEvents, which leaves the text set above; a
            // parsed object replaces it with the event count from getHeartEventNum.
            val heartInfo = Gson().fromJson(data.heartRateEvents, HeartInfoBean::class.java)
            heartInfo?.run {
                tagHeartNum.text = "${heartInfo.getHeartEventNum(heartInfo)}"
            }

            // A null or empty doctorReport shows the AI report icon and label; any text shows the
            // doctor report icon and label.
            if (data.doctorReport.isNullOrEmpty()){
                tagReportIcon.setImageResource(R.drawable.icon_report_left)
                tagReportText.text = "AI分析报告"
            }else{
                tagReportIcon.setImageResource(R.drawable.icon_report_doctor)
                tagReportText.text = "医生专业分析报告"
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tagTime: TextView = itemView.findViewById(R.id.tv_time)
        var tagHeartNum: TextView = itemView.findViewById(R.id.tv_heart_num)
        var tagReportText: TextView = itemView.findViewById(R.id.tv_report_text)
        var tagReportIcon: ImageView = itemView.findViewById(R.id.iv_report_icon)
        var ll: LinearLayout = itemView.findViewById(R.id.ll)
    }

}
