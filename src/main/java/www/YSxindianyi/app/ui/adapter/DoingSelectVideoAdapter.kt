/*
 * Shows action-group cards with a rounded cover, a name, up to three tags and a
 * difficulty-and-duration line. All content comes from the bound DoingSelectVideoResponse. A null
 * item leaves the holder's views as they were.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import www.YSxindianyi.app.databinding.ItemDoingSelectVideoBinding
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.utils.GlideEngine

class DoingSelectVideoAdapter :
    BaseQuickAdapter<DoingSelectVideoResponse, DoingSelectVideoAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemDoingSelectVideoBinding = ItemDoingSelectVideoBinding.inflate(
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
        item: DoingSelectVideoResponse?
    ) {
        // The cover is taken from the first entry of actionDicList, so a bound item needs at least
        // one entry.
        item?.let {
            GlideEngine.createGlideEngine()
                .loadRoundImage(context, item.actionDicList[0].videoCover, holder.binding.ivImg, 30)
        }

        holder.binding.run {
            item?.let {
                tvName.text = item.groupName
                // Each tag is shown only when it is non-empty. An empty tag hides its view. A null
                // tag hides its view as well.
                (item.actionTag ?: "").let { tag ->
                    if (tag.isNotEmpty()) {
                        tvAction.visibility = View.VISIBLE
                        tvAction.text = tag
                    } else {
                        tvAction.visibility = View.GONE
                    }
                }
                (item.diseaseTag ?: "").let { tag ->
                    if (tag.isNotEmpty()) {
                        tvDisease.visibility = View.VISIBLE
                        tvDisease.text = tag
                    } else {
                        tvDisease.visibility = View.GONE
                    }
                }
                (item.personTag ?: "").let { tag ->
                    if (tag.isNotEmpty()) {
                        tvPeople.visibility = View.VISIBLE
                        tvPeople.text = tag
                    } else {
                        tvPeople.visibility = View.GONE
                    }
                }
                // The duration is totalTime divided by 60, followed by the literal minutes suffix.
                // If totalTime is an integer type, the division truncates: 150 becomes 2, and the
                // line reads "<difficulty> • 2分钟".
                tvContent.text = "${item.difficulty} • ${item.totalTime / 60}分钟"
            }
        }
    }
}
