/*
 * Shows the help and customer-service screen as a list of help entries. initView styles the status
 * bar, sets the toolbar title, attaches HelpAdapter to the RecyclerView, wires the back arrow, and
 * then asks RequestMyViewModel for the help list. createObserver waits on helpListStateCode. On
 * success it marks the first entry selected and loads the list into the adapter; on failure it
 * toasts the error message. A swipe-menu creator and a menu click listener describe a right-side
 * delete item.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentHelpBinding
import www.YSxindianyi.app.ui.adapter.HelpAdapter
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back, so
 * both must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 帮助与客服
 */

class HelpFragment : BaseFragment<BaseViewModel, FragmentHelpBinding>() {
    /**
     * Stays null when the fragment has no arguments or the key is absent from the bundle.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var helpAdapter=HelpAdapter()
    /**
     * viewModels() scopes this view model to the fragment, so it is not shared with the activity.
     */
    private  val requestMyViewModel: RequestMyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("帮助与客服")

        initAdapter()

        initClick()

        // Issued after initAdapter, so the adapter is already attached when the observer delivers
        // results.
        requestMyViewModel.getHelpList()

    }

    override fun createObserver() {
        super.createObserver()
        requestMyViewModel
            .helpListStateCode.observe(viewLifecycleOwner) { resultState ->

                if (resultState.isSuccess) {
                   // When listData is null, the adapter keeps its current rows and no toast is
                   // shown.
                   val dataList=resultState.listData

                    if(dataList!=null){
                        // the first entry starts out selected
                        if(dataList.size>0)dataList[0].select=true

                        // notifyDataSetChanged then redraws every row, including the first row,
                        // whose select flag was set just above.
                        helpAdapter.setItems(dataList)

                        helpAdapter.notifyDataSetChanged()

                    }
                } else {
                    ToastUtil.showToast(resultState.errMessage)
                }

            }
    }

    private val swipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            position: Int
        ) {
            // Item width comes from the margin_70 dimension resource, converted to whole pixels.
            val width = resources.getDimensionPixelSize(R.dimen.margin_70)

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            val item = SwipeMenuItem(context)
                .setBackground(R.color.bg_defalte)
                .setImage(R.drawable.icon_scy_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(item)
        }
    }

    private fun initAdapter() {


        // Starts empty, so the list shows no rows until the help request returns.
        helpAdapter.submitList(arrayListOf())
        binding.rv.apply {
            if (context != null) {

                layoutManager = LinearLayoutManager(binding.rv.context)
                // Tells the RecyclerView that adapter content changes do not change its own size,
                // which lets it skip relayout of itself.
                setHasFixedSize(true)
                adapter = helpAdapter
            }
        }

    }

    /**
     * listPosition is the adapter row, and bridge.position is the index of the tapped menu item
     * within that row; only right-side menus produce a toast.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { bridge, listPosition ->

        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        bridge.closeMenu();

        // 左侧还是右侧菜单。
        // Left or right.
        val direction = bridge.direction

        // 菜单在Item中的Position：
        // Position of the menu in the item.
        val position = bridge.position;

        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            Toast.makeText(context, "list第$listPosition; 右侧菜单第$position", Toast.LENGTH_SHORT).show();
        }

    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            // The back arrow pops the navigation back stack instead of finishing the activity.
            nav().navigateUp()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HelpFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HelpFragment().apply {
                // The arguments bundle is kept with the fragment, so onCreate can read both
                // strings again when the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
