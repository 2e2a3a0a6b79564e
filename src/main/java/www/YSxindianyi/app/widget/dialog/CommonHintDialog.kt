/*
 * A confirm dialog that shows content: the left button reports 0 and the right reports 1 to the
 * listener from setOnSelectClickListener, each after closing the dialog.
 */
package www.YSxindianyi.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import www.YSxindianyi.app.databinding.DialogCommontHintBinding

/**
 * A hint with cancel and confirm: the listener gets 0 for cancel and 1 for confirm.
 */
class CommonHintDialog(context: Context, val content: String) : BaseSelectDialog<Int>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCommontHintBinding.inflate(LayoutInflater.from(context))
        setContent(binding)
        binding.tvStr.text = content
        binding.tvLeft.setOnClickListener { select(0) }
        binding.tvRight.setOnClickListener { select(1) }
    }

    private fun select(value: Int) {
        // Because dismissal comes first, a listener that opens another dialog does so with this
        // one already closed.
        dismiss()
        onSelect?.invoke(value)
    }
}
