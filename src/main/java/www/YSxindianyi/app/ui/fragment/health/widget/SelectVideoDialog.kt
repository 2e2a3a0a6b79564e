/*
 * Full-screen dialog anchored at the top that lists DoingSelectVideoResponse items for the user to
 * choose from. The list passed to the constructor goes into the arguments, onCreate reads it back,
 * and onCreateView hands it to the adapter after initAdapter has wired up the RecyclerView. Each
 * way out either posts on mBus or navigates: an item click sends SelectVideoPlayEvent with its
 * position, the ll_ziyou row sends SelectVideoZiYouEvent, and the close icon dismisses the dialog
 * and navigates up.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.hgj.jetpackmvvm.bus.AndroidBus
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.SelectVideoPlayEvent
import www.YSxindianyi.app.event.SelectVideoZiYouEvent
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.ui.adapter.DoingSelectVideoAdapter

class SelectVideoDialog(val mBus: AndroidBus = MyApplication.getInstance().mBus, data: ArrayList<DoingSelectVideoResponse>? = null) : DialogFragment() {

    private var doingSelectVideoAdapter = DoingSelectVideoAdapter()
    var data: ArrayList<DoingSelectVideoResponse>? = null

    init {
        this.data = data
        // Kept in the arguments too, which the framework hands back to the dialog it rebuilds after
        // a rotation or a restore.
        arguments = Bundle().apply { putParcelableArrayList("data", data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments are set; init always sets them, so here it
        // returns the bundle holding the list.
        data = requireArguments().getParcelableArrayList("data")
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
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        setCancelable(false)
        val view =
            inflater.inflate(R.layout.fragment_doing_select_video, container, false) as LinearLayout
        val rv: RecyclerView = view.findViewById(R.id.rv)
        initAdapter(rv)
        // initAdapter has just submitted an empty list, so the rows shown come from this call.
        doingSelectVideoAdapter?.submitList(data)
        doingSelectVideoAdapter?.notifyDataSetChanged()




        view.findViewById<LinearLayout>(R.id.ll_ziyou).setOnClickListener {
            dismiss()
            // The ll_ziyou row closes the dialog and leaves the next step to whatever handles
            // SelectVideoZiYouEvent.
            mBus.post(SelectVideoZiYouEvent())
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            // Besides closing the dialog, the close icon navigates up one destination through the
            // controller that nav() returns.
            nav().navigateUp()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        //设置是否固定大小和顶部显示
        dialog!!.window?.run {
            val params = attributes
            //设置对话框的高度
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            //设置对话框的宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            //设置对话框显示的位置
            params.gravity = Gravity.TOP
            attributes = params
        }

    }


    private fun initAdapter(recyclerView: RecyclerView) {
        doingSelectVideoAdapter.submitList(ArrayList<DoingSelectVideoResponse>() as MutableList<DoingSelectVideoResponse>?)
        //单击
        doingSelectVideoAdapter?.setOnItemClickListener { adapter, view, i ->
            dismiss()
            // i is the clicked row's adapter position, so listeners index into the same list that
            // was submitted.
            mBus.post(SelectVideoPlayEvent(i))
        }
        recyclerView.apply {
            // Inside run the receiver is the Context, so layoutManager, setHasFixedSize and
            // adapter still resolve to the RecyclerView; this setup is skipped if the view has no
            // context.
            context?.run {
                layoutManager =
                    LinearLayoutManager(recyclerView.context)
                setHasFixedSize(true)
                adapter = doingSelectVideoAdapter
            }
        }
    }

    fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //弹出的“Toast”是屏蔽掉返回键的效果
            Toast.makeText(activity, "请稍后。。。", Toast.LENGTH_SHORT).show()
            // Returning true consumes the back key; any other key returns false and is handled
            // normally.
            return true
        }
        return false
    }
}
