/*
 * Binds a mutable list of picked pictures to a RecyclerView grid and reports add and delete taps
 * to the listener. The host fills data and is told after the list shrinks. Positions below
 * data.size are pictures, and position data.size, when it exists, is the add cell.
 */
package www.YSxindianyi.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import www.YSxindianyi.app.R

/**
 * The picture grid of the question form (item_image): the pictures in data, each with a delete
 * mark, then an add cell while there are fewer than MAX_PICTURES.
 */
class GridImageAdapter(context: Context?, private val listener: onAddPicClickListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    interface onAddPicClickListener {
        fun onAddPicClick()
        fun onDelPicClick()
    }

    /**
     * The host may replace or edit this list, and the adapter removes from it itself on delete.
     */
    var data: MutableList<LocalMedia> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fiv: ImageView = view.findViewById(R.id.fiv)
        val ivDel: ImageView = view.findViewById(R.id.iv_del)
    }

    /**
     * One extra item for the add cell until the limit is reached: 3 pictures give 4 items, while 5
     * give 5 and the add cell disappears.
     */
    override fun getItemCount() = if (data.size < MAX_PICTURES) data.size + 1 else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is reached only while fewer than MAX_PICTURES pictures are held, since getItemCount
        // adds this position only then.
        if (position == data.size) {
            holder.fiv.setImageResource(R.drawable.icon_add_photo_big)
            holder.fiv.setOnClickListener { listener.onAddPicClick() }
            holder.ivDel.visibility = View.GONE
            return
        }
        Glide.with(holder.itemView.context).load(data[position].path).into(holder.fiv)
        // Clears an add listener that a recycled holder may still carry from having been the add
        // cell.
        holder.fiv.setOnClickListener(null)
        holder.ivDel.visibility = View.VISIBLE
        holder.ivDel.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, which goes
            // stale after earlier removals. The range check drops clicks on a holder that is no
            // longer bound (NO_POSITION is -1).
            val index = holder.adapterPosition
            if (index in data.indices) {
                data.removeAt(index)
                // Uses a full refresh, since a removal shifts every later position and may bring
                // back the add cell.
                notifyDataSetChanged()
                listener.onDelPicClick()
            }
        }
    }

    companion object {
        private const val MAX_PICTURES = 5
    }
}
