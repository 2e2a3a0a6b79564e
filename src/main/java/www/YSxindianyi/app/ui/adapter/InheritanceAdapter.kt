/*
 * Binds InheritanceResponse items into ItemDiseaseBinding rows of a BaseQuickAdapter list, showing
 * the disease name, either a photo or a no-image placeholder, and a delete control. The adapter
 * never removes rows itself. A tap on the delete control posts an InheritanceDelEvent carrying the
 * item id on the AndroidBus given to the constructor, and a subscriber elsewhere has to act on it.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.databinding.ItemDiseaseBinding
import www.YSxindianyi.app.event.InheritanceDelEvent
import www.YSxindianyi.app.model.bean.InheritanceResponse
import www.YSxindianyi.app.utils.GlideEngine

class InheritanceAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<InheritanceResponse, InheritanceAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: InheritanceResponse?) {
        // Visibility is set in both branches because holders are recycled, so a reused row must
        // not keep the previous item's delete state. A null item hides the control.
        if (item!=null&&item.delete) {
            holder.binding.llDelete.visibility=View.VISIBLE
        }
        else{
            holder.binding.llDelete.visibility=View.GONE
        }
        if (item != null) {
            holder.binding.tvName.text=item.geneticDiseaseName
            holder.binding.llDelete.setOnClickListener {
                mBus.post(InheritanceDelEvent(item.id))
            }
            // llNoImage is set on every bind for the same recycling reason, and Glide is only
            // asked to load when photoUrl is neither null nor empty.
            if (item.photoUrl.isNullOrEmpty()){
                holder.binding.llNoImage.visibility=View.VISIBLE
            }
            else{
                holder.binding.llNoImage.visibility=View.GONE
                GlideEngine.createGlideEngine().loadImage(
                    context, item.photoUrl, holder.binding.ivImg
                )
            }
        }
    }

    /**
     * The binding defaults to inflating from the parent's context with attachToParent false, since
     * RecyclerView attaches the root view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemDiseaseBinding = ItemDiseaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
