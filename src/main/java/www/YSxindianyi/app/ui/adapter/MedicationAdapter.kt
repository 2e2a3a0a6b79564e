/*
 * Renders MedicationResponse items as ItemMedicationBinding rows with the medication name,
 * labelled start and end dates, an image or placeholder, and a delete control that follows the
 * item's delete flag. Removal is left to whoever listens on the AndroidBus. Tapping the delete
 * control only posts MedicationDelEvent(item.id) there. Holders come from VH, which inflates the
 * row layout from the parent.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.databinding.ItemMedicationBinding
import www.YSxindianyi.app.event.MedicationDelEvent
import www.YSxindianyi.app.model.bean.MedicationResponse
import www.YSxindianyi.app.utils.GlideEngine

class MedicationAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<MedicationResponse, MedicationAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MedicationResponse?) {
        // Set on every bind so a recycled holder shows this item's state. A null item hides the
        // control.
        if (item != null && item.delete) {
            holder.binding.llDelete.visibility = View.VISIBLE
        } else {
            holder.binding.llDelete.visibility = View.GONE
        }
        if (item != null) {
            holder.binding.tvName.text = item.medicationName
            // The times are treated as seconds and converted to Long before being multiplied by
            // 1000, so the product cannot overflow Int. For example, 1700000000 becomes
            // 1700000000000 ms, which is then formatted as yyyy.MM.dd after the label.
            holder.binding.tvStartTime.text = "开始时间："+TimeUtils.millis2String(item.startTime.toLong()*1000, "yyyy.MM.dd")
            holder.binding.tvEndTime.text = "结束时间："+TimeUtils.millis2String(item.endTime.toLong()*1000, "yyyy.MM.dd")
            // The lambda captures this bind's item, so re-binding replaces the listener and a tap
            // always reports the id of the row's current item.
            holder.binding.llDelete.setOnClickListener {
                mBus.post(MedicationDelEvent(item.id))
            }
            // Both branches set llNoImage, so a reused row does not keep the placeholder state of
            // its previous item.
            if (item.photoUrl.isNullOrEmpty()) {
                holder.binding.llNoImage.visibility = View.VISIBLE
            } else {
                holder.binding.llNoImage.visibility = View.GONE
                GlideEngine.createGlideEngine().loadImage(
                    context, item.photoUrl, holder.binding.ivImg
                )
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemMedicationBinding = ItemMedicationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
