/*
 * A bottom-anchored two-button dialog whose title, message and button labels come from the
 * constructor, and whose button taps are reported to a listener the caller sets. The constructor
 * stores the texts in the fragment arguments. onCreateView inflates the layout, replaces only the
 * texts that are non-empty and wires the clicks, and onResume stretches the window to fill the
 * screen. Callers create the dialog, call setOnSelectClickListener, then show it; the listener is
 * held only in memory.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.gyf.immersionbar.ImmersionBar

import www.YSxindianyi.app.R

class CustomDialog constructor(
    title: String? = null,
    content: String? = null,
    left: String? = null,
    right: String? = null
) :
    DialogFragment() {
    // The texts are kept in the arguments, which the framework hands back to the dialog it rebuilds
    // after a rotation or a restore; the listener is not, so a rebuilt dialog's buttons only close it.
    init {
        arguments = bundleOf("title" to title, "content" to content, "left" to left, "right" to right)
    }

    val title get() = requireArguments().getString("title")
    val content get() = requireArguments().getString("content")
    val left get() = requireArguments().getString("left")
    val right get() = requireArguments().getString("right")

    private var onPressClickListener: OnPressClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the view is returned and set as the dialog's content, because requestFeature
        // has to be called before content is added; the transparent background lets the layout
        // draw its own shape, and the not-focusable flag keeps the window from taking key input
        // focus.
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(LayoutParams.FLAG_NOT_FOCUSABLE, LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        setCancelable(false) // 触摸dialog周围不消失
        val view = inflater.inflate(R.layout.fragment_exit_dialog, container, false)
        val ll = view as LinearLayout
        // A null or empty text leaves the layout's default string in place, so a dialog built with
        // no arguments still shows the layout's own text.
        if (!content.isNullOrEmpty()) {
            ll.findViewById<TextView>(R.id.tv_str).text = content
        }
        if (!title.isNullOrEmpty()) {
            ll.findViewById<TextView>(R.id.tv_title).text = title
        }

        if (!left.isNullOrEmpty()) {
            ll.findViewById<TextView>(R.id.tv_cancel).text = left
        }

        if (!right.isNullOrEmpty()) {
            ll.findViewById<TextView>(R.id.tv_ok).text = right
        }

        // Left reports 0 and right reports 1; the dialog is dismissed first, so the listener runs
        // while it is already closing, and with a null listener the tap only closes it.
        ll.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            onPressClickListener?.pressClick(0)
        }

        ll.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
            onPressClickListener?.pressClick(1)
        }

        // Tapping the view with id ll closes the dialog without calling the listener.
        ll.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }

        ImmersionBar.with(this).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }

        return ll
    }

    /**
     * Reapplied on each resume: the window is sized to match the screen in both directions, with
     * its content gravity at the bottom.
     */
    override fun onResume() {
        super.onResume()
        dialog!!.window?.run {
            val params = attributes
            params.apply {
                height = LayoutParams.MATCH_PARENT
                width = LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            attributes = params
        }
    }

    /**
     * Must be set before a button is tapped for the callback to fire; it is not kept when the
     * dialog is rebuilt.
     */
    fun setOnSelectClickListener(onPressClickListener: OnPressClickListener?) {
        this.onPressClickListener = onPressClickListener
    }

    interface OnPressClickListener {
        fun pressClick(type: Int)
    }
}
