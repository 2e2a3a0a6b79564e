/*
 * Shows MessageResponse items as ItemMessageBinding rows with a title, alert text, read or unread
 * styling, and a time label. onBindViewHolder picks the red-dot visibility and the title color
 * from status. It then passes createTime to getTimeStr, which measures the time against the
 * current clock.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemMessageBinding
import www.YSxindianyi.app.model.bean.MessageResponse

class MessageAdapter :
    BaseQuickAdapter<MessageResponse, MessageAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MessageResponse?) {
        if (item != null) {
            holder.binding.tvName.text = item.title
            holder.binding.tvContent.text = item.alert
            // Only status 1 hides the red dot and uses the text_gray_main title color. Every other
            // value shows the dot and uses text_my_item.
            if (item.status == 1) {
                holder.binding.ivRed.visibility = View.GONE
                holder.binding.tvName.setTextColor(context.getColor(R.color.text_gray_main))
            } else {
                holder.binding.ivRed.visibility = View.VISIBLE
                holder.binding.tvName.setTextColor(context.getColor(R.color.text_my_item))
            }
            holder.binding.tvTime.text = getTimeStr(item.createTime)
        }
    }

    /**
     * Converts a timestamp in seconds into a label. Less than an hour gives whole minutes, less
     * than a day gives whole hours, and anything older gives an MM/dd HH:mm date. Integer division
     * truncates, so 5400 s elapsed gives 1 hour and 59 s gives 0 minutes.
     */
    fun getTimeStr(createTime: Int): String {
        var nowMill = TimeUtils.getNowMills()
        // Multiplying as Long keeps the seconds-to-milliseconds conversion from overflowing Int.
        val timeMill = createTime.toLong() * 1000L
        val time = nowMill - timeMill
        if (time / 1000 < 60 * 60) {
            return "${time / 1000 / 60}分钟前"
        } else if (time / 1000 >= 60 * 60 && time / 1000 < 60 * 60 * 24) {
            return "${time / 1000 / (60 * 60)}小时前"
        } else {
            val str = TimeUtils.millis2String(timeMill, "MM/dd HH:mm")
            return str
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemMessageBinding = ItemMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
