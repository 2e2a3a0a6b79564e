/*
 * Shows the disease history stored under the cached uuid as a two-column staggered list, with
 * paging and pull-to-refresh backed by RequestMyViewModel. Requests go out from initView, refresh,
 * load-more, a successful delete and UpdateMyListEvent, and results come back through two LiveData
 * observed in createObserver. Those results replace or extend the adapter's items and then toggle
 * the empty view. A long press puts one item into delete mode through its delete flag, and the
 * next tap on an item or on the refresh layout leaves that mode instead of acting. pageNo is the
 * shared page cursor: reloads reset it to 1, load-more increments it, and a failed load-more steps
 * it back.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentDiseaseBinding
import www.YSxindianyi.app.event.DiseaseDelEvent
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.adapter.DiseaseAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DiseaseFragment : BaseFragment<BaseViewModel, FragmentDiseaseBinding>() {
     private lateinit var diseaseAdapter: DiseaseAdapter
     private val requestMyViewModel: RequestMyViewModel by viewModels()

     private var pageNo = 1
     private var pageNum = 10
     private var positionD=0

     private var param1: String? = null
     private var param2: String? = null

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          arguments?.let {
               param1 = it.getString(ARG_PARAM1)
               param2 = it.getString(ARG_PARAM2)
          }
     }

     override fun initView(savedInstanceState: Bundle?) {
          ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
          binding.llToolBar.setContent("疾病史")
          binding.llToolBar.setIvRightVisible(View.VISIBLE)

          initAdapter()
          initClick()
          initRefresh()

          pageNo = 1
          // When getUuid() yields null, no request is sent, so no state arrives and the adapter
          // keeps the empty list set in initAdapter.
          CacheUtil.getUuid()?.let { requestMyViewModel.getDiseaseList(pageNo, pageNum, it) }
     }

     override fun createObserver() {
          super.createObserver()
          requestMyViewModel.diseaseListInfoStateCode.observe(viewLifecycleOwner) { state ->
               onDiseaseListState(state)
          }
          requestMyViewModel.diseaseDelStateCode.observe(viewLifecycleOwner) { state ->
               onDiseaseDelState(state)
          }
     }

     private fun onDiseaseListState(state: ListDataUiState<DiseaseResponse>) {
          // Both branches finish refresh and load-more, so the indicator stops whichever gesture
          // started the request.
          if (state.isSuccess) {
               binding.refreshLayout.finishLoadMore()
               binding.refreshLayout.finishRefresh()
               if (state.isRefresh) {
                    // A refresh with null listData clears the list instead of leaving the previous
                    // page's rows on screen.
                    state.listData?.let {
                         diseaseAdapter.setItems(it)
                    } ?: run { diseaseAdapter.setItems(emptyList()) }
               } else {
                    // Any non-refresh result is appended, and a null listData adds nothing.
                    state.listData?.let { diseaseAdapter.addAll(it) }
               }
               diseaseAdapter.notifyDataSetChanged()
          } else {
               binding.refreshLayout.finishLoadMore()
               binding.refreshLayout.finishRefresh()
               // Undoes the increment from load-more so a retry asks for the same page. For
               // example, if loading page 3 fails, pageNo goes back to 2, and the next load-more
               // requests 3 again. A failed refresh leaves pageNo at 1.
               if (!state.isRefresh && pageNo > 1) pageNo--
               ToastUtil.showToast(state.errMessage)
          }
          // Runs after both success and failure, so visibility always follows the adapter's
          // current items.
          showEmptyView()
     }

     private fun onDiseaseDelState(state: UpdateUiState<Any>) {
          if (state.isSuccess) {
               // Reloads from page 1: a later page alone is appended, keeping the deleted row.
               pageNo = 1
               CacheUtil.getUuid()?.let { requestMyViewModel.getDiseaseList(pageNo, pageNum, it) }
          } else {
               ToastUtil.showToast(state.errorMsg)
          }
     }

     private fun initAdapter() {
          diseaseAdapter = DiseaseAdapter(mBus)
          diseaseAdapter.submitList(ArrayList())
         //长按删除
          diseaseAdapter.setOnItemLongClickListener { adapter, view, position ->
               diseaseAdapter.items.forEach {
                    it.delete=false
               }
               diseaseAdapter.getItem(position)?.delete=true
               positionD=position
               diseaseAdapter.notifyDataSetChanged()
               true
          }
          //跳转详情
          diseaseAdapter.setOnItemClickListener { adapter, view, position ->
               var deleteState=false
               diseaseAdapter.items.forEach {
                    if(it.delete){
                         deleteState=true
                    }
               }
               // While any item is flagged, a tap only leaves delete mode. Otherwise the tapped
               // item is passed as the Parcelable "data" to the add-disease destination.
               if (deleteState) {
                    diseaseAdapter.items.forEach { it.delete = false }
                    diseaseAdapter.notifyDataSetChanged()
               } else {
                    val bundle = Bundle()
                    bundle.putParcelable("data", diseaseAdapter.items[position])
                    nav().navigateAction(R.id.action_diseaseFragment_to_addDiseaseFragment,bundle)
               }
          }


          binding.rv.apply {
               context?.let {
                    // Two vertical columns.
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    setHasFixedSize(true)
                    adapter = diseaseAdapter
               }
          }
     }

     private fun initClick() {
          // A tap on the refresh layout leaves delete mode in the same way as an item tap, but
          // never navigates.
          binding.refreshLayout.setOnClickListener {
               var deleteState=false
               diseaseAdapter.items.forEach {
                    if(it.delete){
                         deleteState=true
                    }
               }
               if (deleteState) {
                    diseaseAdapter.items.forEach { it.delete = false }
                    diseaseAdapter.notifyDataSetChanged()
               }
          }
          binding.llToolBar.setIvLeftClickListener {
               nav().navigateUp()
          }
          binding.llToolBar.setIvRightClickListener {
               // Opens the same destination as an item tap, but without a bundle, so no "data" is
               // passed.
               nav().navigateAction(R.id.action_diseaseFragment_to_addDiseaseFragment)
          }
     }


     private fun initRefresh() {
          binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
          binding.refreshLayout.setOnLoadMoreListener {
               // Incremented before the request is sent; onDiseaseListState steps it back if the
               // request fails.
               pageNo++
               CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getDiseaseList(pageNo, pageNum, it1) }
          }
          binding.refreshLayout.setOnRefreshListener {
               pageNo = 1
               CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getDiseaseList(pageNo, pageNum, it1) }
          }
     }


     private fun showEmptyView() {
          // With no items, the whole refresh layout is hidden and llNo is shown in its place.
          if (diseaseAdapter.items.isEmpty()) {
               binding.llNo.visibility = View.VISIBLE
               binding.refreshLayout.visibility = View.GONE
          } else {
               binding.llNo.visibility = View.GONE
               binding.refreshLayout.visibility = View.VISIBLE
          }
     }
     @Subscribe
     fun onDiseaseDelEvent(event: DiseaseDelEvent) {
          // Sends the delete request for the event's id. Its outcome arrives through
          // diseaseDelStateCode in onDiseaseDelState.
          requestMyViewModel.delDisease(event.id)
     }
     @Subscribe
     fun onUpdateMyListEvent(event: UpdateMyListEvent) {
          // An outside change to the list triggers a reload from page 1, which replaces the
          // current items.
          pageNo=1
          CacheUtil.getUuid()?.let { it1 -> requestMyViewModel.getDiseaseList(pageNo, pageNum, it1) }
     }

     companion object {
          @JvmStatic
          fun newInstance(param1: String, param2: String): DiseaseFragment {
               return DiseaseFragment().apply {
                    arguments = Bundle().apply {
                         putString(ARG_PARAM1, param1)
                         putString(ARG_PARAM2, param2)
                    }
               }
          }

     }
}
