/*
 * Renders first-level tag groups, each holding a nested TagAdapter that lays the group's children
 * out in a three-column staggered grid. The nested click handler applies the selection rules. A
 * group whose name contains "人群" is single-choice, an option containing "无以上" excludes the other
 * options in its group, and new picks are refused once TagActivity.selectedTagNum reaches 7. After
 * an accepted tap, the handler refreshes the nested list and posts TagSelectEvent on
 * MyApplication's bus.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.ItemTagOneBinding
import www.YSxindianyi.app.event.TagSelectEvent
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.ui.activity.TagActivity
import www.YSxindianyi.app.utils.ToastUtil

/** 标签一级 */
class TagOneAdapter : BaseQuickAdapter<TagResponse, TagOneAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TagResponse?) {
        item?.apply {
            holder.binding.tvName.text = item.field
            // A new nested adapter is built on each bind. The select flags live on the TagResponse
            // children themselves, so the choices survive rebinding.
            val adapter = TagAdapter()
            adapter.submitList(item.children)
            adapter.setOnItemClickListener { _, _, p ->
                //人群的要只能选择一个 点击其他的选择 清除人群的所有选项
                if (item.field.contains("人群")) {
                    for (item3 in adapter.items) {
                        item3.select = false
                    }
                }
                // The limit applies only when picking a new ordinary option. Deselecting, "人群"
                // groups and "无以上" options skip it. With selectedTagNum at 7, tapping an
                // unselected ordinary option only shows the toast and changes no flag.
                if (!adapter.items[p].select && TagActivity.selectedTagNum >= 7 && !item.field.contains("人群") && !adapter.items[p].field.contains(
                        "无以上"
                    )
                ) {
                    ToastUtil.showToast("最多只能选择7个标签！")
                } else {
                    if (adapter.items[p].field.contains("无以上")) {
                        adapter.items[p].select = !adapter.items[p].select
                        if (adapter.items[p].select) {//如果选的是无以上 需要先清除原来的
                            for (item2 in adapter.items) {
                                if (!item2.field.contains("无以上")) {
                                    item2.select = false
                                }
                            }
                        }
                    } else {
                        adapter.items[p].select = !adapter.items[p].select
                        // This loop variable shadows the group item in this block. Picking any
                        // ordinary option clears the group's "无以上" option.
                        for (item in adapter.items) {
                            if (item.field.contains("无以上")) {
                                item.select = false
                            }
                        }
                    }
                    // A full refresh is used because one tap can change several rows in the group.
                    adapter.notifyDataSetChanged()
                    MyApplication.instance.mBus.post(TagSelectEvent())
                }
            }
            // A span count of 3 with orientation 1 gives a vertical grid with three columns.
            holder.binding.rv.layoutManager = StaggeredGridLayoutManager(3, 1)
            holder.binding.rv.setHasFixedSize(true)
            holder.binding.rv.adapter = adapter
        }
    }

    class VH(parent: ViewGroup, val binding: ItemTagOneBinding = ItemTagOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
