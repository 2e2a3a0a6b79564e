/*
 * A bottom-anchored dialog that either confirms logout or tells the user how to request account
 * cancellation, depending on the isExit flag. The flag is kept in the fragment arguments, and
 * onCreateView picks the message and wires the buttons. A tap on the confirm button posts an
 * ExitEvent carrying the flag on the bus passed to the constructor, so a subscriber elsewhere
 * decides what happens next. onResume stretches the window to fill the screen with its content at
 * the bottom.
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

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.ExitEvent

/**
 * Both parameters have defaults, so the class also gets the no-argument constructor the framework
 * uses to rebuild the dialog; the bus then falls back to the application's shared instance.
 */
class ExitDialog(val mBus: AndroidBus = MyApplication.getInstance().mBus, isExit: Boolean = false) :
    DialogFragment() {
    // Kept in the arguments, which the framework hands back to the dialog it rebuilds after a
    // rotation or a restore.
    init {
        arguments = bundleOf("isExit" to isExit)
    }

    val isExit get() = requireArguments().getBoolean("isExit")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature must run before the dialog's content is set, which happens only after
        // onCreateView returns.
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(LayoutParams.FLAG_NOT_FOCUSABLE, LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        setCancelable(false) // 触摸dialog周围不消失
        val view = inflater.inflate(R.layout.fragment_exit_dialog, container, false)
        val ll = view as LinearLayout
        // With isExit true only the message changes and the layout's button labels stay; with
        // false the confirm button is also relabelled.
        if (isExit) {
            ll.findViewById<TextView>(R.id.tv_str).text = "确定退出登录吗？"
        } else {
            ll.findViewById<TextView>(R.id.tv_str).text = "如需注销账号，请联系客服\n\n4000000000\n\n我们会在15个工作日内为您处理"
            ll.findViewById<TextView>(R.id.tv_ok).text = "好的"
        }

        // Cancel and the ll view only close the dialog and post nothing.
        ll.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        // The event is posted in both modes; subscribers tell logout apart from the cancellation
        // notice by the flag it carries.
        ll.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
            mBus.post(ExitEvent(isExit))
        }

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
}
