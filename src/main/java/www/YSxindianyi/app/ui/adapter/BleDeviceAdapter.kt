/*
 * Shows each EquipmentResponse as a row with its equipmentName and equipmentId, and reports row
 * taps to an optional listener. Each holder inflates its own binding, and binding fills the text
 * and sets the click. The click reads the listener field at tap time, so setOnItemClickListener
 * works whether it is called before or after rows are bound.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.databinding.ItemBleDeviceBinding
import www.YSxindianyi.app.model.bean.EquipmentResponse

class BleDeviceAdapter :
    BaseQuickAdapter<EquipmentResponse, BleDeviceAdapter.VH>() {
    interface OnItemClickListener {
        fun itemClick(view: View, position: Int)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemBleDeviceBinding = ItemBleDeviceBinding.inflate(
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
            tvMac.text = item?.equipmentId
            ll.setOnClickListener {
                // The reported view is tvName, not the tapped ll. The position is the one captured
                // when this row was last bound.
                onItemClickListener?.itemClick(holder.binding.tvName, position)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
