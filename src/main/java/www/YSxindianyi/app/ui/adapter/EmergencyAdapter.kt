/*
 * Lists emergency contacts with a name and phone number, and a separator line above every row
 * except the first. Row taps go to an optional listener that is read at tap time. The listener
 * receives the row's container view and its bound position.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.databinding.ItemEmergencyBinding
import www.YSxindianyi.app.model.bean.EmergencyResponse

class EmergencyAdapter :
    BaseQuickAdapter<EmergencyResponse, EmergencyAdapter.VH>() {
    interface OnItemClickListener {
        fun itemClick(view: View, position: Int)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemEmergencyBinding = ItemEmergencyBinding.inflate(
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
        item: EmergencyResponse?
    ) {

        holder.binding.run {
            // The separator is hidden only at position 0, so no line sits above the top row. The
            // else branch resets the separator on recycled holders.
            if (position == 0) {
                line.visibility = View.GONE
            }else{
                line.visibility = View.VISIBLE
            }
            tvName.text = item?.name
            // This is a string template, so a null item or a null phone shows the text "null"
            // after the label.
            tvPhone.text = "手机号：${item?.phone}"
            ll.setOnClickListener {
                // Unlike the other adapters, this passes the tapped container view itself.
                onItemClickListener?.itemClick(holder.binding.ll, position)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
