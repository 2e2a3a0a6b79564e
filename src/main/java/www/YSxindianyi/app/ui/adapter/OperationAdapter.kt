/*
 * Binds OperationResponse items into ItemOprationBinding rows with the surgery name, a labelled
 * surgery date, an image or placeholder, and a delete control shown only when the item's delete
 * flag is true. A tap on that control posts OperationDelEvent(item.id) to the AndroidBus supplied
 * at construction, and a bus subscriber is expected to perform the deletion. VH inflates each row
 * from the parent's context.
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

import www.YSxindianyi.app.databinding.ItemOprationBinding
import www.YSxindianyi.app.event.OperationDelEvent
import www.YSxindianyi.app.model.bean.OperationResponse
import www.YSxindianyi.app.utils.GlideEngine

class OperationAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<OperationResponse, OperationAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: OperationResponse?) {
        // Both branches run on every bind because holders are reused. A null item hides the
        // control.
        if (item != null && item.delete) {
            holder.binding.llDelete.visibility = View.VISIBLE
        } else {
            holder.binding.llDelete.visibility = View.GONE
        }
        if (item != null) {
            holder.binding.tvName.text = item.surgeryName
            // surgeryTime is treated as seconds and widened to Long before the multiplication by
            // 1000, so 1700000000 becomes 1700000000000 ms before formatting as yyyy.MM.dd.
            holder.binding.tvTime.text = "手术时间："+TimeUtils.millis2String(item.surgeryTime.toLong()*1000, "yyyy.MM.dd")
            holder.binding.llDelete.setOnClickListener {
                // The listener is replaced on each bind and captures that bind's item, so the id
                // posted always matches what the row currently shows.
                mBus.post(OperationDelEvent(item.id))
            }
            // An empty or null photoUrl shows the placeholder. Otherwise the placeholder is hidden
            // and Glide loads the URL into ivImg.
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
        val binding: ItemOprationBinding = ItemOprationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
