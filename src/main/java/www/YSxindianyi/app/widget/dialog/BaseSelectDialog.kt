package www.YSxindianyi.app.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * A plain dialog on a view binding, in a transparent window, that reports the user's choice (a
 * T) to the listener set with setOnSelectClickListener.
 */
abstract class BaseSelectDialog<T>(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    protected var onSelect: ((T) -> Unit)? = null

    fun setOnSelectClickListener(onSelect: (T) -> Unit) {
        this.onSelect = onSelect
    }

    protected fun setContent(binding: ViewBinding) {
        setContentView(binding.root)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
