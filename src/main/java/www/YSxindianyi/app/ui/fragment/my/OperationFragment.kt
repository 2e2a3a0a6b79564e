/*
 * Shows a paged two-column grid of operation records, loaded through RequestMyViewModel with the
 * cached uuid. The page counter pageNo is shared by the first load, pull-to-refresh, load-more,
 * the reload after a delete and the bus event, and each full reload resets it to 1. One observer
 * either replaces or appends the adapter's items, depending on state.isRefresh, and then switches
 * between the list and the empty view. A long press marks a single item for deletion; a tap either
 * clears that mark or opens the edit screen. Deletes arrive as OperationDelEvent on the bus, and a
 * successful delete reloads page 1.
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
import www.YSxindianyi.app.databinding.FragmentOperationBinding
import www.YSxindianyi.app.event.OperationDelEvent
import www.YSxindianyi.app.event.UpdateMyListEvent
import www.YSxindianyi.app.ui.adapter.OperationAdapter
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OperationFragment : BaseFragment<BaseViewModel, FragmentOperationBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var operationAdapter: OperationAdapter
    /**
     * Scoped to this fragment, so list and delete results are observed only here.
     */
    private val requestMyViewModel by viewModels<RequestMyViewModel>()

    //当前页码
    private var pageNo = 1

    //页面记录数
    private var pageNum = 10

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OperationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    /**
     * The adapter, clicks and refresh listeners are set up before the first request, so the
     * observer has an adapter to fill. Without a cached uuid, no request is sent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity())
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        binding.llToolBar.setContent("手术史")
        binding.llToolBar.setIvRightVisible(View.VISIBLE)
        initAdapter()
        initClick()
        initRefresh()
        pageNo = 1
        CacheUtil.getUuid()?.let {
            requestMyViewModel.getOprationList(pageNo, pageNum, it)
        }

    }

    override fun createObserver() {
        super.createObserver()
        // One stream carries both full reloads and appended pages, told apart by state.isRefresh.
        requestMyViewModel.oprationListInfoStateCode.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (state.isSuccess) {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    // A refresh result replaces all items, and a null list clears them.
                    if (state.isRefresh) {
                        if (state.listData == null) {
                            operationAdapter.items = listOf()
                        } else {
                            state.listData?.let {
                                operationAdapter.items = it
                            }
                        }
                    } else {
                        // A load-more result is appended, and a null list adds nothing.
                        state.listData?.let { operationAdapter.addAll(it) }
                    }
                    operationAdapter.notifyDataSetChanged()

                } else {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    // A failed load-more steps back, so the same page is asked for again next
                    // time. For example, a failure at page 3 returns pageNo to 2, and the next
                    // load-more requests 3 again.
                    if (!state.isRefresh && pageNo > 1) {
                        pageNo--
                    }
                    ToastUtil.showToast(state.errMessage)
                }
                // Runs after both success and failure, so the empty view always matches the
                // current items.
                showEmptyView()
            })
        // After a deletion the list is reloaded from page 1.
        requestMyViewModel.operationDelStateCode.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                pageNo = 1
                CacheUtil.getUuid()?.let {
                    requestMyViewModel.getOprationList(pageNo, pageNum, it)
                }
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        })
    }

    private fun initAdapter() {
        operationAdapter = OperationAdapter(mBus)
        operationAdapter.submitList(ArrayList())
        // Clears every delete flag before setting the pressed one, so at most one item is marked
        // at a time. Returning true consumes the press.
        operationAdapter.setOnItemLongClickListener { adapter, view, position ->
            operationAdapter.items.forEach {
                it.delete = false
            }
            operationAdapter.getItem(position)?.delete = true
            operationAdapter.notifyDataSetChanged()
            return@setOnItemLongClickListener true
        }
        // While any item is marked, a tap only clears the marks. Otherwise it opens the edit
        // screen with the tapped item as a Parcelable under "data".
        operationAdapter.setOnItemClickListener { adapter, view, position ->
            var delNum = 0
            operationAdapter.items.forEach {
                if (it.delete) {
                    delNum++
                }
            }
            if (delNum > 0) {
                operationAdapter.items.forEach {
                    it.delete = false
                }
                operationAdapter.notifyDataSetChanged()
            } else {
                val bundle = Bundle()
                bundle.putParcelable("data", operationAdapter.items[position])
                nav().navigateAction(
                    R.id.action_oprationFragment_to_addOprationFragment,
                    bundle
                )
            }

        }
        binding.rv.apply {
            context?.apply {
                // Two columns, laid out vertically.
                binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.rv.setHasFixedSize(true)
                binding.rv.adapter = operationAdapter
            }
        }
    }

    private fun initClick() {
        // A tap on the list's container also clears any pending delete mark.
        binding.refreshLayout.setOnClickListener {
            var delNum = 0
            operationAdapter.items.forEach {
                if (it.delete) {
                    delNum++
                }
            }
            if (delNum > 0) {
                operationAdapter.items.forEach {
                    it.delete = false
                }
                operationAdapter.notifyDataSetChanged()
            }
        }
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.llToolBar.setIvRightClickListener {
            // Opens the same destination without a bundle, so no existing record is passed in.
            nav().navigateAction(
                R.id.action_oprationFragment_to_addOprationFragment
            )
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        // Load-more advances the page before requesting it. The observer rolls this back if the
        // request fails.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            CacheUtil.getUuid()?.let {
                requestMyViewModel.getOprationList(pageNo, pageNum,it)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            CacheUtil.getUuid()?.let {
                requestMyViewModel.getOprationList(pageNo, pageNum, it)
            }
        }
    }

    /**
     * Shows llNo and hides the whole refresh layout while the adapter has no items, and the
     * reverse otherwise.
     */
    private fun showEmptyView() {
        if (operationAdapter.items.isEmpty()) {
            binding.llNo.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE

        } else {
            binding.llNo.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is built with mBus, and this handler turns OperationDelEvent into a delete
     * request by id. Its result arrives in operationDelStateCode.
     */
    @Subscribe
    fun onOperationDelEvent(event: OperationDelEvent) {
        requestMyViewModel.delOperation(event.id)
    }

    @Subscribe
    fun onUpdateMyListEvent(event: UpdateMyListEvent) {
        pageNo = 1
        CacheUtil.getUuid()?.let {
            requestMyViewModel.getOprationList(pageNo, pageNum, it)
        }
    }
}
