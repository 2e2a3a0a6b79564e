/*
 * Shows a full-screen, non-cancelable dialog fragment holding a wheel of lead names. The wheel
 * opens on the entry that matches the current lead. Each wheel selection posts a
 * Heart12SelectEvent with the chosen text on the bus, and a tap on the ll area closes the dialog.
 * The list and the current label live in the arguments, so the getters work on both fresh and
 * restored instances.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.Heart12SelectEvent

class Heart12Dialog(val mBus:AndroidBus = MyApplication.getInstance().mBus, dataList:MutableList<String> = mutableListOf(), str:String = ""):DialogFragment() {
    // Kept in the arguments, which the framework hands back to the dialog it rebuilds after a
    // rotation or a restore.
    init {
        arguments = bundleOf("dataList" to ArrayList(dataList), "str" to str)
    }

    /**
     * The !! relies on the constructor always storing both keys.
     */
    val dataList: MutableList<String> get() = requireArguments().getStringArrayList("dataList")!!
    val str get() = requireArguments().getString("str")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog object is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature must run before the window receives its content, which is why these
        // window settings come before the view is returned.
        dialog!!.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            // The window takes no input focus, so key input is not directed to it.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        // Back presses and outside touches do not close it; only the ll click does.
        isCancelable = false
        val root = inflater.inflate(R.layout.fragment_heart_12,container,false) as LinearLayout
        val wheelView: WheelView = root.findViewById(R.id.wheel_view)
        wheelView.setData(dataList)
        // The label is trimmed and prefixed to match the list. For example, " II " is looked up as
        // the prefix followed by "II".
        wheelView.setDefaultPosition(dataList.indexOf("导联${str.trim()}"))
        wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                if (view != null) {
                    // Fires for every selection as the wheel settles, not only when the dialog
                    // closes.
                    mBus.post(Heart12SelectEvent(view.data[position].toString()))
                }
            }
            override fun onWheelScrolled(view: WheelView?, offset: Int) {}
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {}
            override fun onWheelLoopFinished(view: WheelView?) {}
        })
        root.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window?.also {
            // Runs on every resume, once the window exists, to stretch it to full screen and
            // anchor it to the bottom.
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

}
