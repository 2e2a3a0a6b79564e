/*
 * Displays MyTagResponse tags as ItemMyTagBinding chips whose background and text color depend on
 * the tag's type. The name is set for every non-null item. Type 1 gets the yellow background with
 * the text_login color. Types 2, 3 and 4 share shape_tag_piple_bg with white text.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.ItemMyTagBinding
import www.YSxindianyi.app.model.bean.MyTagResponse

class MyTagAdapter : BaseQuickAdapter<MyTagResponse, MyTagAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyTagResponse?) {
        if (item != null) {
            holder.binding.tvName.text=item.name
            // Types outside 1 to 4 match no branch, so this bind sets no background or text color
            // for them.
            when(item.type){
                1->{
                    // Passing a null theme to getDrawable and getColor resolves the resources
                    // without applying any theme attributes.
                    holder.binding.ll.background=context.resources.getDrawable(R.drawable.shape_tag_yellow_bg,null)
                    holder.binding.tvName.setTextColor(context.resources.getColor(R.color.text_login,null))
                }
                2->{
                    holder.binding.ll.background=context.resources.getDrawable(R.drawable.shape_tag_piple_bg,null)
                    holder.binding.tvName.setTextColor(context.resources.getColor(R.color.white,null))
                }
                3->{
                    holder.binding.ll.background=context.resources.getDrawable(R.drawable.shape_tag_piple_bg,null)
                    holder.binding.tvName.setTextColor(context.resources.getColor(R.color.white,null))
                }
                4->{
                    holder.binding.ll.background=context.resources.getDrawable(R.drawable.shape_tag_piple_bg,null)
                    holder.binding.tvName.setTextColor(context.resources.getColor(R.color.white,null))
                }
            }
        }
    }

    /**
     * The binding inflates from the parent's context without attaching, leaving attachment to
     * RecyclerView.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemMyTagBinding = ItemMyTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
