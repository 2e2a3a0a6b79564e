/*
 * Renders a sign-in calendar as a BaseQuickAdapter list of SignInDetail cells. Each cell is
 * labelled by its day number, or as today, and shows its reward. Only today's unsigned cell is
 * made clickable. Signed and unsigned cells get separate colours and icons. The displayed label is
 * also written back into the item's name, so code reading the items afterwards sees the same text
 * as the screen. setTotodaySignStatus replaces the two constructor values but does not trigger a
 * rebind.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemSignCalendarBinding
import www.YSxindianyi.app.model.bean.SignInDetail

/**
 * Description: 签到日历
 */
class SignCalendarAdapter(var todaySignStatus: Int = 0, var continuiteDay: Int = 0) :
    BaseQuickAdapter<SignInDetail, SignCalendarAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SignInDetail?) {
        if (item != null) {
            // Position 0 shows "第1天" and position 6 shows "第7天"; a reward of 5 shows as "+5".
            holder.binding.tvName.text = "第${position + 1}天"
            holder.binding.tvScore.text = "+${item.rewardMoney}"
            // Today's cell is clickable only while signStatus is 0, so it cannot be signed twice
            // from the grid. Every other day is never clickable.
            if (item.today == 1) {
                holder.binding.tvName.text = "今天"
                holder.binding.rl.isClickable = if (item.signStatus == 0) true else false
            } else {
                holder.binding.rl.isClickable = false
            }
            // This runs after the "今天" override, so today's item stores that label rather than its
            // day number.
            item.name = holder.binding.tvName.text.toString()
            // Only signStatus 1 counts as signed; any other value falls through to the unsigned
            // styling, which also hides the ivUp highlight.
            if (item.signStatus == 1) {
                holder.binding.ivUp.visibility = View.VISIBLE
                holder.binding.ivUp.setImageResource(R.drawable.shape_yellow_3_calendar_bg)
                holder.binding.tvName.setTextColor(
                    context.resources.getColor(
                        R.color.text_color_sign_calendar, null
                    )
                )
                holder.binding.ivImg.setImageResource(R.drawable.icon_star_yes)
                holder.binding.tvScore.setTextColor(
                    context.resources.getColor(
                        R.color.text_color_sign_calendar, null
                    )
                )
            } else {
                holder.binding.ivUp.visibility = View.GONE
                holder.binding.tvName.setTextColor(
                    context.resources.getColor(R.color.text_color_sign, null)
                )
                holder.binding.ivImg.setImageResource(R.drawable.icon_star_no)
                holder.binding.tvScore.setTextColor(
                    context.resources.getColor(R.color.text_666666, null)
                )
            }
        }
    }

    class VH(
        parent: ViewGroup, val binding: ItemSignCalendarBinding = ItemSignCalendarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigns both stored values at once.
     */
    fun setTotodaySignStatus(today: Int, continuiteD: Int) {
        todaySignStatus = today
        continuiteDay = continuiteD
    }
}
