/*
 * Lists the user's system messages, fetched on each resume through RequestMyViewModel, and lets
 * the user open or swipe-delete them. Three LiveData observers drive the screen: the list result
 * fills MessageAdapter or shows the empty view llNo, the delete result removes the row stored in
 * postion, and the update result opens MessageDetailActivity for the row stored in clickPostion.
 * Tapping a row with status 0 first asks the server to mark it read and opens the detail only
 * after that succeeds; other rows open at once. The position fields are set before each request
 * because the observers read them when the reply arrives.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentMessageBinding
import www.YSxindianyi.app.ui.adapter.MessageAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MessageListFragment : BaseFragment<BaseViewModel, FragmentMessageBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Starts with the empty list that initAdapter submits, and each non-empty list result replaces
     * its items wholesale.
     */
    private var messageAdapter = MessageAdapter()
    private val requestMyViewModel: RequestMyViewModel by viewModels()
    /**
     * Neither paging value is changed in this class, so each fetch asks for page 1 with 10 items.
     */
    private var pageNo = 1
    private var pageNum = 10
    /**
     * Index of the last tapped row; jumpTo reads it, also when it runs later from the mark-as-read
     * reply.
     */
    private var clickPostion = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity())
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        binding.llToolBar.setContent("系统消息")

        initAdapter()
        initClick()

    }


    /**
     * Refetching on each resume picks up changes made while away, such as a row marked read before
     * its detail opened. When no uuid is cached no request is made and the view stays as it was.
     */
    override fun onResume() {
        super.onResume()
        val uuid = CacheUtil.getUuid()
        if (uuid != null) {
            requestMyViewModel.getMsgList(pageNo, pageNum, uuid)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestMyViewModel.msgListInfoStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // A null or empty list and a failed request both hide rv and show llNo; only a
                // non-empty result shows the list.
                if (it.listData != null && it.listData.isNotEmpty()) {
                    messageAdapter.setItems(it.listData)
                    messageAdapter.notifyDataSetChanged()
                    binding.rv.visibility=View.VISIBLE
                    binding.llNo.visibility=View.GONE
                } else {
                    binding.rv.visibility=View.GONE
                    binding.llNo.visibility=View.VISIBLE
                }
            } else {
                ToastUtil.showToast(it.errMessage)
                binding.rv.visibility=View.GONE
                binding.llNo.visibility=View.VISIBLE
            }
        })

        requestMyViewModel.msgDelStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // Removes the row whose index the swipe menu stored in postion; the empty view
                // appears once the last row is gone.
                messageAdapter.removeAt(postion)
                messageAdapter.notifyDataSetChanged()
                if (messageAdapter.items.isEmpty()){
                    binding.rv.visibility=View.GONE
                    binding.llNo.visibility=View.VISIBLE
                }
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        })

        requestMyViewModel.msgUpdateStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // The detail opens only after this reply, so the message is marked read first; a
                // failed update shows the error and the detail does not open.
                jumpTo()
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        })

    }

    /**
     * Copies title, alert and url of row clickPostion into the "title", "content" and "url" extras
     * that MessageDetailActivity reads back.
     */
    private fun jumpTo(){
        val intent = Intent(requireActivity(), MessageDetailActivity::class.java)
        intent.putExtra("title", messageAdapter.items[clickPostion].title)
        intent.putExtra("content", messageAdapter.items[clickPostion].alert)
        intent.putExtra("url", messageAdapter.items[clickPostion].url)
        startActivity(intent)
    }

    /**
     * 侧滑删除
     */

    private var postion = 0

    /**
     * Every row gets the same single right-side item: a delete icon as wide as margin_76 and as
     * tall as the row.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
            val menuWidth =
                resources.getDimensionPixelSize(R.dimen.margin_76)
            val deleteItem = SwipeMenuItem(context)
                .setBackground(R.color.bg_defalte)
                .setImage(R.drawable.icon_scy_delete)
                .setWidth(menuWidth)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(deleteItem) // 右侧添加一个菜单。
        }
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val menuPosition = menuBridge.position

        // Only direction -1, the right-side menu built by swipeMenuCreator, triggers a delete.
        when (direction) {
            // 右侧菜单
            -1 -> {
                // The index is kept so the delete observer can remove this row once the server
                // confirms; a second delete before that reply overwrites it.
                postion = position
                requestMyViewModel.delMsg(messageAdapter.items[position].id)
            }
        }
    }

    private fun initAdapter() {
        messageAdapter.submitList(ArrayList())
        messageAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            clickPostion=position
            // For example, tapping row 2 with status 0 sends {id, status=1} through updateMsg, and
            // the msgUpdateStateCode observer opens the detail. With any other status, jumpTo runs
            // at once.
            if (messageAdapter.items[position].status == 0){
                val map: MutableMap<String, Any> = HashMap()
                map["id"] = messageAdapter.items[position].id
                map["status"] = 1
                requestMyViewModel.updateMsg(map)
            } else {
                jumpTo()
            }

        }

        val rv = binding.rv
        //滑动删除配置
        rv.setSwipeMenuCreator(swipeMenuCreator)
        rv.setOnItemMenuClickListener(mMenuItemClickListener)
        rv.run {
            context?.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = messageAdapter
            }
        }


    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            // Back pops the navigation stack instead of finishing the activity.
            nav().navigateUp()
        }

    }

    companion object {
        /**
         * Stores the two strings in the fragment's arguments, and onCreate reads them back into
         * param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MessageListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


}
