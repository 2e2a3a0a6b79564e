/*
 * Lists equipment by name only, and forwards taps on the name to an optional listener. The
 * listener is stored in a field and read when the tap happens. Rows bound before
 * setOnItemClickListener therefore still report to it.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.databinding.ItemEquipmentBinding
import www.YSxindianyi.app.model.bean.EquipmentResponse

class EquipmentAdapter :
    BaseQuickAdapter<EquipmentResponse, EquipmentAdapter.VH>() {
    interface OnItemClickListener {
        fun itemClick(view: View, position: Int)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemEquipmentBinding = ItemEquipmentBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    private var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: EquipmentResponse?
    ) {

        holder.binding.run {
            tvName.text = item?.equipmentName
            // Only the name text takes clicks, so taps elsewhere in the row do nothing.
            tvName.setOnClickListener {
                onItemClickListener?.itemClick(holder.binding.tvName, position)
            }
        }

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
