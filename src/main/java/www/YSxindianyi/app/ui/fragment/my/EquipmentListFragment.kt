/*
 * Shows the equipment list loaded for the cached uuid, lets the user swipe a row to delete it, and
 * registers the app's current BLE device when its name is missing from the list. initView builds
 * the adapter and swipe menu and then requests the list. createObserver handles three results. A
 * list result replaces the rows and then checks the BLE device. An add result reloads the list. A
 * delete result removes the row whose index the menu listener stored in postion, so that field
 * carries state from the click to the later response.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentEquipmentBinding
import www.YSxindianyi.app.ui.adapter.EquipmentAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Description:设备管理
 */
class EquipmentListFragment : BaseFragment<BaseViewModel, FragmentEquipmentBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Index of the row whose delete request was last sent. The menu listener writes it and the
     * delete observer reads it, so swiping row 2 stores 2 and a later success removes row 2.
     */
    private var postion = 0

    /**
     * Created once with the fragment. The list observer replaces its items wholesale instead of
     * diffing.
     */
    private var equipmentAdapter: EquipmentAdapter = EquipmentAdapter()

    private val requestMyViewModel: RequestMyViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the two strings that newInstance stores under the same keys. They stay null
        // when the fragment was created without arguments.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        //初始化沉浸式
        ImmersionBar.with(requireActivity())
            .transparentBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)
            .init()

        getBinding().llToolBar.setContent("设备管理")
        //初始化适配器
        initAdapter()
        //初始化点击事件
        initClick()
        // The list is requested only when a uuid is cached. Without one the list stays empty and
        // no add check runs from a load.
        CacheUtil.getUuid()?.let {
            requestMyViewModel.getEquipmentList(
                it
            )
        }
    }

    private fun initAdapter() {
        // Starts with an empty list so the adapter has items before any response arrives.
        equipmentAdapter.submitList(arrayListOf())
        val rv = getBinding().rv
        // Both listeners are properties set when the fragment is constructed, so they already
        // exist when initView calls this method.
        rv.setSwipeMenuCreator(swipeMenuCreator)
        rv.setOnItemMenuClickListener(mMenuItemClickListener)
        if (rv.context != null) {
            rv.setLayoutManager(LinearLayoutManager(rv.context))
            rv.setHasFixedSize(true)
            rv.setAdapter(equipmentAdapter)
        }
    }

    override fun createObserver() {
        super.createObserver()

        // On success with non-null listData the rows are replaced and the BLE device is checked.
        // On success with null listData nothing changes and no add check runs.
        requestMyViewModel.equipmentListInfoStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                resultState.listData?.let {
                    equipmentAdapter.items = it
                    equipmentAdapter.notifyDataSetChanged()
                    // Called after the items are set because addEquipment compares the device name
                    // against these rows.
                    addEquipment()//添加关联设备
                }
            } else {
                ToastUtil.showToast(resultState.errMessage)
            }
        })

        // The row is removed only after the server reports success. Until then the swiped item
        // stays visible.
        requestMyViewModel.equipmentDelStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                equipmentAdapter.removeAt(postion)
                equipmentAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        })
        // A successful add refetches the list. That runs the list observer and addEquipment again,
        // which sends another add only if the device name is still absent from the returned items.
        requestMyViewModel.equipmentAddStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                CacheUtil.getUuid()?.let {
                    requestMyViewModel.getEquipmentList(it)
                }
            } else {
                ToastUtil.showToast(resultState.errorMsg)
            }
        })
    }

    private fun initClick() {

        getBinding().llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }

    }


    // 1. 创建侧滑菜单，也就是在侧面出现的按钮
    private val swipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position -> // 具体操作自己打印view细看，这里只放上基本代码
            val width = resources.getDimensionPixelSize(R.dimen.margin_76)
            val deleteItem =
                SwipeMenuItem(context)
                    .setBackground(R.color.bg_defalte)
                    .setImage(R.drawable.icon_scy_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(deleteItem) // 添加一个侧滑菜单到右边
        }

    // 2. 菜单点击监听
    private val mMenuItemClickListener =
        OnItemMenuClickListener { menuBridge, adapterPosition -> // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu()
            val direction: Int = menuBridge.direction // 左侧还是右侧菜单。
            val position: Int = menuBridge.position
            // The creator above adds an item only to the right menu, so only that direction leads
            // to a delete.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                postion = adapterPosition
                // Sends the id of the item at the clicked adapter position. The index is stored
                // first so the delete observer knows which row to drop.
                requestMyViewModel.delEquipment(equipmentAdapter.items[adapterPosition].id)
            }
        }

    /**
     * 添加关联设备
     */
    private fun addEquipment(){
        // Starts true and turns false on any name match. For example, with rows named A and B and
        // a device named B, no add is sent.
        var isAdd = true
        //添加设备
        if (MyApplication.instance.bleDevice != null) {
            for (response in equipmentAdapter.items) {
                if (response.equipmentName == MyApplication.instance.bleDevice!!.bleName) {
                    isAdd = false
                }
            }
            if (isAdd) {
                // The uuid key is left out when no uuid is cached. equipmentId carries the BLE
                // address and equipmentName the BLE name, the same name used for the duplicate
                // check.
                val params: MutableMap<String, Any?> = HashMap()
                CacheUtil.getUuid()?.let {
                    params["uuid"] = it
                }
                params["equipmentId"] = MyApplication.instance.bleDevice!!.bleAddress
                params["equipmentName"] = MyApplication.instance.bleDevice!!.bleName
                requestMyViewModel.addEquipment(params)
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EquipmentListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EquipmentListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
