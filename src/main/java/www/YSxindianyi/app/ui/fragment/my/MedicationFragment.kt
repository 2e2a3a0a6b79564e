/*
 * Shows the user's medication history as a paged two-column grid with pull-to-refresh and
 * load-more, and lets one entry be marked for deletion or opened for editing. Every list request
 * goes through RequestMyViewModel with pageNo, pageNum and the cached uuid, and the answers come
 * back through the LiveData observed in createObserver, which fills the adapter. A long press sets
 * one item's delete flag. A later tap anywhere clears the flag instead of navigating.
 * MedicationDelEvent and UpdateMyListEvent arrive as Otto bus subscriptions; a successful delete
 * or an update event reloads from page 1.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentMedicationBinding
import www.YSxindianyi.app.event.MedicationDelEvent
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.ui.adapter.MedicationAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MedicationFragment : BaseFragment<BaseViewModel, FragmentMedicationBinding>() {
    private lateinit var medicationAdapter: MedicationAdapter
    private var param1: String? = null
    private var param2: String? = null
    private val requestMyViewModel : RequestMyViewModel by viewModels()
    /**
     * Current page: reset to 1 on refresh, raised on load-more, and stepped back in the observer
     * when a load-more request fails.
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
    /**
     * Listeners are set up before the first request so the first result finds the adapter ready.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("服药史")
        binding.llToolBar.setIvRightVisible(View.VISIBLE)
        initAdapter()
        initClick()
        initRefresh()
        //获取用药记录列表
        pageNo = 1
        CacheUtil.getUuid()?.let {
            requestMyViewModel.getMedicationList(pageNo,pageNum,it)
        }
    }


    override fun createObserver() {
        super.createObserver()
        //获取用药记录列表
        requestMyViewModel.medicationListInfoStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess){
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // A refresh replaces the items (a null list empties the grid), while load-more
                // appends and leaves the items as they are when the list is null.
                if (resultState.isRefresh){
                    if (resultState.listData==null){
                        medicationAdapter.items = emptyList()
                    }else{
                        resultState.listData?.let {
                            medicationAdapter.items = it
                        }
                    }
                }else{
                    resultState.listData?.let {
                        medicationAdapter.addAll(it)
                    }
                }
                medicationAdapter.notifyDataSetChanged()
            }else{
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // Undoes the load-more increment on failure so the next load-more asks for the
                // same page again, e.g. 2 went to 3, the request failed, and pageNo goes back to
                // 2.
                if (!resultState.isRefresh && pageNo > 1) pageNo--
                ToastUtil.showToast(resultState.errMessage)
            }
            // Runs after both success and failure, so the empty placeholder tracks whatever the
            // adapter holds now.
            showEmptyView()
        })
        //删除用药记录
        requestMyViewModel.medicationDelStateCode.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                // After a successful delete the list is requested again from page 1. No request
                // is made when the cached uuid is null.
                pageNo = 1
                CacheUtil.getUuid()?.let {
                    requestMyViewModel.getMedicationList(pageNo,pageNum,it)
                }
            }else{
                ToastUtil.showToast(resultState.errorMsg)
            }
        })
    }

    private fun initAdapter(){
        medicationAdapter = MedicationAdapter(mBus)
        medicationAdapter.submitList(arrayListOf())
        // Clears every delete flag before setting the pressed one, so at most one item is marked
        // at a time. Returning true consumes the long press.
        medicationAdapter.setOnItemLongClickListener { _, _, position ->
            for (response in medicationAdapter.items){
                response.delete = false
            }
            medicationAdapter.getItem(position)?.delete = true
            medicationAdapter.notifyDataSetChanged()
            true
        }
        // While any item is marked, a tap only clears the marks. Otherwise the tapped item is
        // passed as the Parcelable "data" to the add/edit screen.
        medicationAdapter.setOnItemClickListener { _, _, position ->
            var isDel = false
            for (response in medicationAdapter.items){
                if (response.delete) isDel = true
            }
            if (isDel){
                for (response in medicationAdapter.items){
                    response.delete = false
                }
                medicationAdapter.notifyDataSetChanged()
            }else{
                val bundle = Bundle()
                bundle.putParcelable("data",medicationAdapter.items[position])
                nav().navigateAction(R.id.action_medicationFragment_to_addMedicationFragment,bundle)
            }
        }
        binding.rv.run {
            // Leaves initAdapter without attaching the adapter when the fragment has no context.
            context ?: return
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            adapter = medicationAdapter

        }
    }

    private fun initClick(){
        // Tapping the refresh layout clears a pending delete mark, the same way as tapping an
        // item.
        binding.refreshLayout.setOnClickListener {
            var isDel = false
            for (response in medicationAdapter.items){
                if (response.delete) isDel = true
            }
            if (isDel){
                for (response in medicationAdapter.items){
                    response.delete = false
                }
                medicationAdapter.notifyDataSetChanged()
            }
        }
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.llToolBar.setIvRightClickListener {
            // Opens the same destination as an item tap but without a bundle, so that screen
            // starts with no "data" entry.
            nav().navigateAction(R.id.action_medicationFragment_to_addMedicationFragment)
        }
    }

    private fun initRefresh(){
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding.refreshLayout.setOnLoadMoreListener{
            // pageNo is raised before the request, so the failure branch in the observer can roll
            // it back.
            pageNo++
            CacheUtil.getUuid()?.let {
                requestMyViewModel.getMedicationList(pageNo,pageNum,it)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            CacheUtil.getUuid()?.let {
                requestMyViewModel.getMedicationList(pageNo,pageNum,it)
            }
        }
    }

    private fun showEmptyView(){
        // When the adapter is empty, the whole refresh layout is hidden and the llNo placeholder
        // is shown instead.
        if (medicationAdapter.items.isNullOrEmpty()){
            binding.llNo.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        }else{
            binding.llNo.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }
    /**
     * Bus handler that forwards the event id to delMedication. Its outcome is handled by the
     * medicationDelStateCode observer, which reloads page 1 on success.
     */
    @Subscribe
    fun onMedicationDelEvent(event: MedicationDelEvent){
        requestMyViewModel.delMedication(event.id)
    }
    /**
     * Bus handler that reloads the list from page 1. It does nothing when no uuid is cached.
     */
    @Subscribe
    fun onUpdateMyListEvent(event: UpdateMyListEvent){
        pageNo = 1
        CacheUtil.getUuid()?.let {
            requestMyViewModel.getMedicationList(pageNo,pageNum,it)
        }
    }

    /**
     * Factory that stores the two strings in the fragment's arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MedicationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
