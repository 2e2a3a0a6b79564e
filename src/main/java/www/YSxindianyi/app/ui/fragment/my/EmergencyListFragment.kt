/*
 * Shows the user's emergency contacts in a swipe-to-delete list and keeps the list in step with
 * the server through RequestMyViewModel. initView wires the adapter and toolbar, then asks for the
 * list by the cached uuid. The emergencyListInfoStateCode observer fills the adapter and hides the
 * add button once three contacts exist. A confirmed delete or an UpdateMyListEvent on the bus
 * triggers a fresh fetch. Tapping a contact opens the SMS composer and posts a SmsContentEvent on
 * mBus.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.squareup.otto.Subscribe
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentEmergencyBinding
import www.YSxindianyi.app.event.SmsContentEvent
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.EmergencyResponse
import www.YSxindianyi.app.ui.activity.TransitActivity
import www.YSxindianyi.app.ui.adapter.EmergencyAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EmergencyListFragment : BaseFragment<BaseViewModel, FragmentEmergencyBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set to the adapter position of the row whose delete was just requested, before the request
     * goes out.
     */
    private var postion = 0
    private var emergencyAdapter = EmergencyAdapter()
    private val requestMyViewModel: RequestMyViewModel by viewModels()

    /**
     * Gives every row one right-side item and no left-side item: a white, full-height button with
     * a delete icon, as wide as the margin_76 dimension.
     */
    private val swipeMenuCreator: SwipeMenuCreator =
        object : SwipeMenuCreator {
            override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
                val width = resources.getDimensionPixelSize(R.dimen.margin_76)
                val deleteItem = SwipeMenuItem(context)
                    .setBackground(R.color.white)
                    .setImage(R.drawable.icon_scy_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                // 添加一条右侧菜单。
                swipeRightMenu.addMenuItem(deleteItem)
            }
        }

    /**
     * Closes the open menu first, then acts only on right-side items. With one contact or none it
     * refuses with a toast, so at least one contact remains. Otherwise it sends a delete for that
     * row's id; the row vanishes only after the delete observer reloads the list.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {

            if (emergencyAdapter!!.items.size <= 1) {
                ToastUtil.showToast("至少保留一位紧急联系人！")
            } else {
                postion = adapterPosition
                requestMyViewModel.delEmergency((emergencyAdapter.items.get(adapterPosition) as EmergencyResponse).id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills param1 and param2 from the bundle that newInstance builds; without arguments both
        // stay null.
        if (arguments != null) {
            param1 = arguments?.getString(ARG_PARAM1)
            param2 = arguments?.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("紧急联系人")
        binding.llToolBar.setIvRightVisible(View.VISIBLE)
        // The adapter is attached before the first request, so the list observer always has a
        // target to fill.
        initAdapter()
        initClick()
        // With no cached uuid nothing is requested and the list stays empty.
        val uuid = CacheUtil.getUuid()
        if (uuid != null)
            requestMyViewModel.getEmergencyList(uuid)
    }

    override fun createObserver() {
        super.createObserver()

        // 紧急联系人列表加载结果
        requestMyViewModel.emergencyListInfoStateCode.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    // On success with null listData the current rows are kept.
                    resultState.listData?.let {
                        emergencyAdapter.setItems(it as MutableList<EmergencyResponse>)
                        // The add button is hidden at three or more contacts, e.g. 3 gives
                        // INVISIBLE and 2 gives VISIBLE.
                        if (it.size >= 3) {
                            binding.llToolBar.setIvRightVisible(View.INVISIBLE)
                        } else {
                            binding.llToolBar.setIvRightVisible(View.VISIBLE)
                        }
                        emergencyAdapter.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.showToast(resultState.errMessage)
                }
            }
        )

        // 删除成功后重新加载列表
        requestMyViewModel.emergencyDelStateCode.observe(
            viewLifecycleOwner,
            Observer { resultState ->
                if (resultState.isSuccess) {
                    // On success the whole list is fetched again rather than removing the row
                    // locally, so the add button's visibility is worked out again from the new
                    // count.
                    val uuid = CacheUtil.getUuid()
                    if (uuid != null)
                        requestMyViewModel.getEmergencyList(uuid)
                } else {
                    ToastUtil.showToast(resultState.errorMsg)
                }
            }
        )

    }

    private fun initAdapter() {
        // Starts from an empty list, so nothing shows until the first load returns.
        emergencyAdapter!!.submitList(ArrayList<EmergencyResponse>())
        binding.rv.apply {
            //侧滑菜单创建
            setSwipeMenuCreator(swipeMenuCreator);
            //侧滑菜单点击监听
            setOnItemMenuClickListener(mMenuItemClickListener);
            // The layout manager and adapter are attached only when the view has a context.
            context?.let {
                layoutManager = LinearLayoutManager(this@apply.context)
                setHasFixedSize(true)
                //设置适配器
                adapter = emergencyAdapter

            }
        }
        emergencyAdapter.setOnItemClickListener(object : EmergencyAdapter.OnItemClickListener {
            override fun itemClick(view: View, position: Int) {
                // Only acts when TransitActivity.fromType is zero or more; otherwise a tap does
                // nothing. It opens an SMS composer addressed through a smsto: URI, fills sms_body
                // with TransitActivity.sms_content, then reports the phone and that text as a
                // SmsContentEvent.
                if (TransitActivity.fromType >= 0) {
                    val phone = (emergencyAdapter.items.get(position) as EmergencyResponse).phone
                    val uri: Uri = Uri.parse("smsto:$phone")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    val smsContent = TransitActivity.sms_content
                    intent.putExtra("sms_body", smsContent)
                    startActivity(intent)
                    mBus.post(SmsContentEvent(phone, smsContent.toString()))
                }

            }


        })


    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {

            //返回
            nav().navigateUp()
            // Posted after navigating up, with an empty phone and empty content.
            mBus.post(SmsContentEvent("", ""))
        }
        binding.llToolBar.setIvRightClickListener {
            // Reachable only while fewer than three contacts are listed, since the list observer
            // hides this button at three.
            nav().navigateAction(R.id.action_emergencyListFragment_to_addEmergencyPeopleFragment)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EmergencyListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EmergencyListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    /**
     * 收到列表更新事件时重新加载
     */
    @Subscribe
    fun onUpdateMyListEvent(event: UpdateMyListEvent) {

        // Like the other reloads, this does nothing when no uuid is cached.
        val uuid = CacheUtil.getUuid()
        if (uuid != null)
            requestMyViewModel.getEmergencyList(uuid)
    }
}
