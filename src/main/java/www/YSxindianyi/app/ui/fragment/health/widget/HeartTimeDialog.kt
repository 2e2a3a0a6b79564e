/*
 * Bottom dialog with a wheel of three interval labels (1, 2 and 5 minutes). The caller passes the
 * current choice as str, and each wheel selection is posted on mBus as a TimeSelectEvent. onCreate
 * applies the style, onCreateView sets up the window, the wheel and the close row, and onResume
 * stretches the window to full screen and anchors it at the bottom. The caller gets nothing back
 * directly; bus listeners receive every change while the dialog stays open.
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
import androidx.fragment.app.DialogFragment
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.TimeSelectEvent

class HeartTimeDialog(val mBus: AndroidBus = MyApplication.getInstance().mBus, str: String = "") : DialogFragment() {


    /**
     * Only the values "1min", "2min" and "5min" choose a wheel row; any other value, including the
     * empty default, leaves the wheel at its own default position.
     */
    var str = str

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //背景透明
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before the dialog's content is set, which is why the
            // window is set up here and not in onResume.
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        // With cancel turned off, back presses and outside taps do not close the dialog, so only a
        // click on the ll row does.
        setCancelable(false)
        val view =
            inflater.inflate(R.layout.fragment_heart_12, container, false) as LinearLayout
        val wheel_view: WheelView = view.findViewById<WheelView>(R.id.wheel_view)
        wheel_view.setData(listOf("1分钟", "2分钟", "5分钟"))
        when(str){
            "1min"-> wheel_view.setDefaultPosition(0)
            "2min"-> wheel_view.setDefaultPosition(1)
            "5min"->wheel_view.setDefaultPosition(2)

        }
        wheel_view.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                view?.run {
                    // data is the wheel's own list, so picking position 2 posts the label text
                    // "5分钟", not the "5min" key that str uses.
                    mBus.post(TimeSelectEvent(data[position].toString()))
                }
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }
        })


        view.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }
        //沉浸栏
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
        return view
    }

    override fun onResume() {
        super.onResume()
        //设置是否固定大小和底部显示
        dialog!!.window?.run {
            val params = attributes
            //设置对话框的高度
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            //设置对话框的宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            //设置对话框显示的位置
            params.gravity = Gravity.BOTTOM
            attributes = params
        }

    }

}
