/*
 * Shows a paged, two-column list of inheritance records for the cached user id, fetched through
 * RequestMyViewModel and shown by InheritanceAdapter. initView sets up the adapter, clicks and
 * refresh handlers, then requests page 1. createObserver replaces the list on refresh results,
 * appends on load-more results, then switches between the list and an empty view. pageNo is shared
 * state: refresh, a successful delete and update events reset it to 1, load-more raises it, and a
 * failed load-more lowers it again. Items carry a delete flag set by long press and cleared by
 * later taps, while the delete itself arrives as a bus event carrying an id.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentInheritanceBinding
import www.YSxindianyi.app.event.InheritanceDelEvent
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.ui.adapter.InheritanceAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Argument keys: newInstance writes the two strings under them and onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class InheritanceFragment : BaseFragment<BaseViewModel, FragmentInheritanceBinding>() {

    /**
     * Assigned in initAdapter, which initView calls before any listener or observer can touch it.
     */
    private lateinit var inheritanceAdapter: InheritanceAdapter

    private var param1: String? = null
    private var param2: String? = null
    private val requestMyViewModel:RequestMyViewModel by viewModels()

    /**
     * pageNo is the 1-based page last requested; pageNum is the page size sent with every list
     * request.
     */
    private var pageNo = 1
    private var pageNum = 10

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
        binding.llToolBar.setContent("家族遗传史")
        binding.llToolBar.setIvRightVisible(View.VISIBLE)

        initAdapter()
        initClick()
        initRefresh()
        pageNo = 1
        // No request is made when no uuid is cached, so the list stays empty.
        CacheUtil.getUuid()?.let { requestMyViewModel.getInheritanceList(pageNo,pageNum, it) }
    }

    private fun initAdapter(){
        inheritanceAdapter = InheritanceAdapter(mBus)
        inheritanceAdapter.submitList(ArrayList())
        // A long press marks only the pressed item for deletion
        inheritanceAdapter.setOnItemLongClickListener {
                _,_,position->
            for (item in inheritanceAdapter.getItems()){
                item?.delete=false
            }
            // With three items and a long press on the second, all three flags are cleared first
            // and then only the second is set, so at most one item is marked.
            inheritanceAdapter.getItem(position)?.delete=true
            inheritanceAdapter.notifyDataSetChanged()
            Log.i("InheritanceFragment","------setOnItemLongClickListener")
            // Returning true reports the long press as handled.
            return@setOnItemLongClickListener true
        }
        inheritanceAdapter.setOnItemClickListener { _, _, position ->
            var isLongClick = false
            for (item in inheritanceAdapter.getItems()){
                if (item?.delete == true){
                    isLongClick = true
                }
            }
            if (isLongClick){
                for (item in inheritanceAdapter.getItems()){
                    item?.delete=false
                }
                inheritanceAdapter.notifyDataSetChanged()
            }else{
                val bundle = Bundle()
                // Passes the tapped item under the key "data"; the toolbar's right icon opens the
                // same screen with no bundle.
                bundle.putParcelable("data",inheritanceAdapter.items!![position])
                nav().navigateAction(R.id.action_inheritanceFragment_to_addInheritanceFragment,bundle)
            }

        }
        binding.rv.run {
            context?.run {
                // Two equal-width columns that scroll vertically.
                layoutManager = androidx.recyclerview.widget.StaggeredGridLayoutManager(2,androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)
                setHasFixedSize(true)
                adapter = inheritanceAdapter
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestMyViewModel.inheritanceListInfoStateCode.observe(viewLifecycleOwner, Observer { ui->
            if (ui.isSuccess){
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                if (ui.isRefresh){
                    // On refresh a null page clears the adapter rather than keeping the old rows.
                    if (ui.listData == null){
                        inheritanceAdapter.setItems(listOf())
                    }else{
                        ui.listData?.let { inheritanceAdapter.setItems(it) }
                    }
                }else{
                    // On load-more the page is appended, and a null page leaves the list
                    // unchanged.
                    ui.listData?.let { inheritanceAdapter.addAll(it) }
                }
                inheritanceAdapter.notifyDataSetChanged()
            }else{
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // A failed load of page 3 sets pageNo back to 2, so the next load-more asks for
                // page 3 again; a failed refresh leaves pageNo at 1.
                if (!ui.isRefresh && pageNo > 1){
                    pageNo -= 1
                }
                ToastUtil.showToast(ui.errMessage)
            }
            // Runs after both success and failure, so a failed first load with no items shows the
            // empty view.
            showEmptyView()
        })
        requestMyViewModel.inheritanceDelStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // After a successful delete, the list is fetched again from page 1.
                pageNo = 1
                CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getInheritanceList(pageNo,pageNum, it1) }
            }else{
                ToastUtil.showToast(it.errorMsg)
            }
        })
    }

    private fun initClick(){
        // A tap on the refresh layout, outside any item, leaves delete mode by clearing every
        // mark.
        binding.refreshLayout.setOnClickListener {
            var isDel = false
            for (item in inheritanceAdapter.getItems()){
                if (item?.delete == true){
                    isDel = true
                }
            }
            if (isDel){
                for (item in inheritanceAdapter.getItems()){
                    item?.delete=false
                }
                inheritanceAdapter.notifyDataSetChanged()
            }
        }
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.llToolBar.setIvRightClickListener {
            nav().navigateAction(R.id.action_inheritanceFragment_to_addInheritanceFragment)
        }
    }

    private fun initRefresh(){
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding.refreshLayout.setOnLoadMoreListener {
            // pageNo is raised before the request; the observer lowers it again if this load
            // fails.
            pageNo+=1;
            CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getInheritanceList(pageNo,pageNum, it1) }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNo=1
            CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getInheritanceList(pageNo,pageNum, it1) }
        }
    }

    private fun showEmptyView(){
        if (inheritanceAdapter.items.isNullOrEmpty()){
            binding.llNo.visibility = View.VISIBLE
            // While the list is empty, the refresh layout is hidden, so pull-to-refresh is
            // unavailable; reloads then come from delete success or update events.
            binding.refreshLayout.visibility = View.GONE
        }else{
            binding.llNo.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun onInheritanceDelEvent(event:InheritanceDelEvent){
        requestMyViewModel.delInheritance(event.id)
    }

    @Subscribe
    fun onUpdateMyListEvent(event:UpdateMyListEvent){
        // Another screen's UpdateMyListEvent restarts paging and reloads page 1.
        pageNo=1
        CacheUtil.getUuid()?.let { requestMyViewModel.getInheritanceList(pageNo,pageNum, it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            InheritanceFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
