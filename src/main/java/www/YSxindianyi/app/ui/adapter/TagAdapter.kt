/*
 * Shows tag chips, where each item's select flag alone picks the chip background and text color.
 * This adapter never changes select itself. Another adapter or screen must toggle the flags and
 * then refresh the list.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemTagBinding
import www.YSxindianyi.app.model.bean.TagResponse

/** 标签 */
class TagAdapter : BaseQuickAdapter<TagResponse, TagAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TagResponse?) {
        item?.apply {
            holder.binding.tvName.text = item.field

            // Both branches set the background and the text color. A recycled chip therefore never
            // keeps the other state's look.
            if (item.select) {
                holder.binding.ll.background =
                    context.resources.getDrawable(R.drawable.shape_tag_select_bg, null)
                holder.binding.tvName.setTextColor(context.resources.getColor(R.color.white, null))
            } else {
                holder.binding.ll.background =
                    context.resources.getDrawable(R.drawable.shape_tag_unselect_bg, null)
                holder.binding.tvName.setTextColor(
                    context.resources.getColor(
                        R.color.text_login,
                        null
                    )
                )
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemTagBinding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
