/*
 * Binds weekly challenge rows, each with a date range, a progress bar, a completion count and a
 * reward score. A row is in one of three states: in progress (score area shown), completed with
 * signStatus 0 (claim button shown), or completed otherwise (done label and the completed bar
 * drawable). Tapping the claim button posts a GetMoneyEvent with signId and the score as text on
 * the injected bus.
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
import www.YSxindianyi.app.databinding.ItemSignWeekDownBinding
import www.YSxindianyi.app.event.GetMoneyEvent
import www.YSxindianyi.app.model.bean.SignCalendarWeekResponse

class SignWeekDownAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<SignCalendarWeekResponse, SignWeekDownAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SignCalendarWeekResponse?) {
        item?.apply {
            holder.binding.tvScore.text = "+" + item.score
            holder.binding.tvNum.text = "已完成" + item.currentCount + "/" + item.totalCount
            // Each date drops its first five characters, and the remaining hyphens become dots. A
            // string shorter than five characters makes substring throw.
            holder.binding.tvTitle.text =
                item.startTime.substring(5, item.startTime.length).replace("-", ".") +
                        " ~ " + item.endTime.substring(5, item.endTime.length)
                    .replace("-", ".")
            if (item.currentCount == item.totalCount) {
                holder.binding.tvDown.visibility = View.VISIBLE
            } else {
                holder.binding.tvDown.visibility = View.GONE
            }
            // The bar is reset to the drawable captured when the holder was created. This way, a
            // recycled holder that last showed the completed drawable starts from the default
            // again.
            holder.binding.progressBar.progressDrawable = holder.defaultProgressDrawable
            // max is set before progress. ProgressBar clamps progress to max, so a currentCount
            // above totalCount shows a full bar.
            holder.binding.progressBar.max = item.totalCount
            holder.binding.progressBar.progress = item.currentCount
            // This branch decides the final visibility of tvDown, tvGetMoney and llScore in every
            // case, replacing whatever the lines above set.
            if (item.currentCount >= item.totalCount) {
                holder.binding.llScore.visibility = View.GONE
                if (item.signStatus == 0) {
                    holder.binding.tvDown.visibility = View.GONE
                    holder.binding.tvGetMoney.visibility = View.VISIBLE
                } else {
                    holder.binding.tvDown.visibility = View.VISIBLE
                    holder.binding.tvGetMoney.visibility = View.GONE
                    holder.binding.progressBar.progressDrawable =
                        context.resources.getDrawable(R.drawable.shape_progress_f_completed, null)
                }
            } else {
                holder.binding.tvDown.visibility = View.GONE
                holder.binding.tvGetMoney.visibility = View.GONE
                holder.binding.llScore.visibility = View.VISIBLE
            }
            // The listener is reattached on each bind so it captures the current item's signId and
            // score.
            holder.binding.tvGetMoney.setOnClickListener {
                mBus.post(GetMoneyEvent(item.signId, item.score.toString()))
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemSignWeekDownBinding = ItemSignWeekDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is read once at inflation, before any bind can swap the drawable. It keeps the
         * layout's default for the reset during bind.
         */
        val defaultProgressDrawable = binding.progressBar.progressDrawable
    }
}
