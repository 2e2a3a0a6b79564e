/*
 * Shows disease records with a name and a report image, and offers deletion only for items whose
 * delete flag is true. A delete tap does not change the list here. It posts a DiseaseDelEvent
 * carrying the item id on the injected AndroidBus, and whatever listens on that bus decides what
 * to remove.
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
import www.YSxindianyi.app.event.DiseaseDelEvent
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.utils.GlideEngine

class DiseaseAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<DiseaseResponse, DiseaseAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemDiseaseBinding = ItemDiseaseBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(
        binding.root
    )


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DiseaseResponse?
    ) {
        // Both branches set visibility because holders are recycled. A reused row must not keep
        // the delete button of the item it showed before.
        if (item?.delete == true) {
            holder.binding.llDelete.visibility = View.VISIBLE
        } else {
            holder.binding.llDelete.visibility = View.GONE
        }
        // For a null item only the delete area is updated. The name, image and click listener are
        // left as they were.
        if (item != null) {
            holder.binding.llDelete.setOnClickListener {
                mBus.post(DiseaseDelEvent(item.id))
            }
            holder.binding.run {
                tvName.text = item.medicalName

                // A null or empty reportUrl shows the no-image placeholder. Any other value hides
                // the placeholder and loads the URL into ivImg through GlideEngine.
                if (item.reportUrl.isNullOrEmpty()) {
                    llNoImage.visibility = View.VISIBLE
                } else {
                    llNoImage.visibility = View.GONE
                    GlideEngine.createGlideEngine()
                        .loadImage(context, item.reportUrl, ivImg)
                }
            }
        }
    }
}
