/*
 * Shows the lead-picker wheel as a plain Dialog rather than a fragment. It takes the list, the
 * current label and the bus directly from its constructor. The wheel starts at the matching entry,
 * and each selection posts Heart12SelectEvent. It can be cancelled, spans the full width at the
 * bottom and closes on an ll tap.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.Heart12SelectEvent

class HeartSelect12Dialog(val mBus:AndroidBus,var dataList:List<String>,var str:String,context: Context) :
    Dialog(context,R.style.BottomPopStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_heart_12)
        setCancelable(true);
        // A transparent background lets the layout's own shape show at the edges.
        window!!.setBackgroundDrawableResource(android.R.color.transparent);
        val attr = window!!.attributes;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        window!!.attributes = attr;
        val wheelView: WheelView = findViewById(R.id.wheel_view)
        wheelView.setData(dataList)
        // The default entry is the prefix plus the trimmed label, as in Heart12Dialog.
        wheelView.setDefaultPosition(dataList.indexOf("导联${str.trim()}"))
        wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                if (view != null) {
                    // Each settled selection posts the selected entry's text.
                    mBus.post(Heart12SelectEvent(view.data[position].toString()))
                }
            }
            override fun onWheelScrolled(view: WheelView?, offset: Int) {}
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {}
            override fun onWheelLoopFinished(view: WheelView?) {}
        })
        findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }
    }
}
