/*
 * Binds weekly sign-in task rows: a task type picks the icon and title, a progress count is shown,
 * and the points still claimable are worked out from the counts. Tapping the points area posts a
 * GetReMoneyEvent on the injected bus, so the screen that listens to that bus handles the claim.
 * The label and the event use the same formula, so both show the same amount.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemSignWeekBinding
import www.YSxindianyi.app.event.GetReMoneyEvent
import www.YSxindianyi.app.model.bean.SignCalendarWeekResponse

class SignWeekAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<SignCalendarWeekResponse, SignWeekAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SignCalendarWeekResponse?) {
        item?.apply {
            // The claimable count is min(currentCount, totalCount) minus status, times score. For
            // example, currentCount 5, totalCount 3, status 1 and score 10 give (3 - 1) * 10 = 20,
            // shown as "20积分".
            holder.binding.tvScore.text =
                ((if (item.currentCount <= item.totalCount) item.currentCount - item.status else item.totalCount - item.status) * item.score).toString() + "积分"
            holder.binding.tvNum.text = "已完成" + item.currentCount + "/" + item.totalCount
            // Only types 1, 2 and 3 set an icon and title. Any other type leaves these views as
            // they were.
            when (item.type) {
                1 -> {
                    holder.binding.ivImg.setImageResource(R.drawable.icon_sign_day)
                    holder.binding.tvTitle.text = "完成一次日常分析"
                }
                2 -> {
                    holder.binding.ivImg.setImageResource(R.drawable.icon_sign_doing)
                    holder.binding.tvTitle.text = "完成一次运动分析"
                }
                3 -> {
                    holder.binding.ivImg.setImageResource(R.drawable.icon_sign_sleep)
                    holder.binding.tvTitle.text = "完成一次睡眠分析"
                }
            }
            // Once status reaches totalCount, the done label shows and the points area hides.
            // Below that, the points area shows only while currentCount is above status, meaning
            // there is still a count to claim.
            if (item.status < item.totalCount) {
                holder.binding.tvDown.visibility = View.GONE
                if (item.status < item.currentCount) {
                    holder.binding.llScore.visibility = View.VISIBLE
                } else {
                    holder.binding.llScore.visibility = View.GONE
                }

            } else {
                holder.binding.tvDown.visibility = View.VISIBLE
                holder.binding.llScore.visibility = View.GONE
            }
            // The listener is set again on every bind so it captures this row's item. The event
            // carries the id, the points, and the bare count from the formula above.
            holder.binding.llScore.setOnClickListener {
                mBus.post(
                    GetReMoneyEvent(
                        item.id,
                        ((if (item.currentCount <= item.totalCount) item.currentCount - item.status else item.totalCount - item.status) * item.score),
                        if (item.currentCount <= item.totalCount) item.currentCount - item.status else item.totalCount - item.status
                    )
                )
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemSignWeekBinding = ItemSignWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
