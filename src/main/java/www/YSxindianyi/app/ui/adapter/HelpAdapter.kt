/*
 * Shows a FAQ list whose answers expand and collapse. The open or closed state is kept in each
 * HelpResponse's select flag, not in the view. A tap flips the flag, and notifyItemChanged rebinds
 * that row, so the state survives recycling. Backgrounds depend on position, which makes the list
 * look like one rounded card.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemHelpBinding
import www.YSxindianyi.app.model.bean.HelpResponse

class HelpAdapter :
    BaseQuickAdapter<HelpResponse, HelpAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemHelpBinding = ItemHelpBinding.inflate(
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

    override fun onBindViewHolder(holder: VH, position: Int, item: HelpResponse?) {

        holder.binding.run {
            item?.let { item ->
                tvName.text=item.question
                tvContent.text=item.answer

                // Row 0 gets the top-rounded background and no separator. Rows after it show the
                // separator.
                if (position == 0) {
                    line.visibility = View.GONE
                    ll.setBackgroundResource(R.drawable.shape_2_top_cycle_bg)
                }else{
                    line.visibility = View.VISIBLE
                }
                // With 3 items, position 0 is top-rounded, 1 is plain white, and 2 is
                // bottom-rounded. A single-item list has only the top-rounded background.
                if (position != 0 && position == items.size - 1) {
                    ll.setBackgroundResource(R.drawable.shape_2_bottom_cycle_bg)
                }else if (position!=0){
                    // The two-argument getColor(int, Theme) on Resources exists from API 23. A
                    // null theme resolves the color without theme attributes.
                    ll.setBackgroundColor(context.resources.getColor(R.color.white, null))
                }
                if (item.select) {
                    tvContent.visibility = View.VISIBLE
                    ivSelect.setImageResource(R.drawable.icon_down_arraw)
                }else{
                    tvContent.visibility = View.GONE
                    ivSelect.setImageResource(R.drawable.icon_my_arrow)
                }
                llSelect.setOnClickListener {
                    // The flag is changed on the list item itself, and the notify call then
                    // rebinds only this position.
                    item.select= !item.select
                    notifyItemChanged(position)
                }
            }
        }

    }
}
