/*
 * Shows a consent text with two tappable titles and yes/no buttons as a DialogFragment, and turns
 * each of the four taps into one call on the OnClickAgreement set by setOnClickAgreement. The
 * dialog never dismisses itself or stores an answer; the callback decides what happens. Until a
 * callback is set, the safe calls make every tap do nothing. The spans are rebuilt each time
 * onCreateView runs.
 */
package www.YSxindianyi.app.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import www.YSxindianyi.app.databinding.DialogAgreementBinding

/**
 * The user-agreement and privacy notice asked before first use. The two titles in the text are
 * links (clickUse, clickPrivate); the buttons answer clickYes and clickNo.
 */
class AgreementDialog(val ctx: Context? = null, val type: String = "login") : DialogFragment() {
    /**
     * Held in a plain field rather than in fragment arguments, so an instance recreated by the
     * system starts with null here until setOnClickAgreement is called on it.
     */
    private var onClickAgreement: OnClickAgreement? = null

    interface OnClickAgreement {
        fun clickUse()
        fun clickPrivate()
        fun clickYes()
        fun clickNo()
    }

    fun setOnClickAgreement(onClickAgreement: OnClickAgreement) {
        this.onClickAgreement = onClickAgreement
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires the fragment to be shown as a dialog, or dialog!! throws; the transparent
        // window lets the layout's own background show.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogAgreementBinding.inflate(inflater, container, false)
        val ssb = SpannableStringBuilder(
            "欢迎使用！在使用前，请您仔细阅读《用户协议》和《隐私政策》，了解我们如何收集、使用和保护您的信息。" +
                    "点击“同意”即表示您已阅读并同意上述协议；我们会在您同意后才初始化相关服务。"
        )
        // Each call marks the first occurrence of its title, and each title appears once in the
        // text.
        link(ssb, "《用户协议》") { onClickAgreement?.clickUse() }
        link(ssb, "《隐私政策》") { onClickAgreement?.clickPrivate() }
        binding.tv.text = ssb
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod.
        binding.tv.movementMethod = LinkMovementMethod.getInstance()
        binding.yes.setOnClickListener { onClickAgreement?.clickYes() }
        binding.no.setOnClickListener { onClickAgreement?.clickNo() }
        return binding.root
    }

    private fun link(ssb: SpannableStringBuilder, title: String, click: () -> Unit) {
        // title must occur in ssb: indexOf gives -1 otherwise, and setSpan rejects a negative
        // start.
        val start = ssb.indexOf(title)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()

            // Applied whenever the span draws; it drops the default link underline and gives the
            // title a fixed colour instead of the link colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#F4C54A")
                ds.isUnderlineText = false
            }
        }, start, start + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
