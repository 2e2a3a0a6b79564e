/*
 * Lists weekly analysis results, one row per WeekAnalyseResponse. Each row has the fixed title
 * "周分析结果" and the item's start and end dates.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.databinding.ItemWeekAnalyseBinding
import www.YSxindianyi.app.model.bean.WeekAnalyseResponse

class WeekAnalseAdapter(var mBus: AndroidBus) :
    BaseQuickAdapter<WeekAnalyseResponse, WeekAnalseAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WeekAnalyseResponse?) {
        item?.apply {
            holder.binding.tvWeekName.text = "周分析结果"
            // Hyphens inside each date become dots, and the two dates are then joined with a
            // hyphen. For example, "a-b-c" and "d-e-f" display as "a.b.c-d.e.f".
            holder.binding.tvWeekTime.text =
                item.startTime.replace("-", ".") + "-" + item.endTime.replace("-", ".")
        }
    }

    class VH(parent: ViewGroup, val binding: ItemWeekAnalyseBinding = ItemWeekAnalyseBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
