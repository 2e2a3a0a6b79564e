/*
 * Shows the signed-in user's profile summary (avatar, name, score and tag chips) and the entry
 * points to settings, help, cache clearing, logout and a web page. User info is fetched through
 * RequestMyViewModel with the cached uuid in three cases: at view setup, on pull-to-refresh and
 * when an UpdateScoreEvent arrives. The observer in createObserver stops the refresh spinner,
 * saves the result with CacheUtil.setUser and renders it with intoUi. An UpdateUserInfoEvent
 * re-renders from the cached user without a request, and an ExitEvent opens the login flow only
 * when isExit is true.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.squareup.otto.Subscribe
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentMyBinding
import www.YSxindianyi.app.event.ExitEvent
import www.YSxindianyi.app.event.UpdateScoreEvent
import www.YSxindianyi.app.event.UpdateUserInfoEvent
import www.YSxindianyi.app.model.bean.MyTagResponse
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.adapter.MyTagAdapter
import www.YSxindianyi.app.ui.fragment.my.widget.ExitDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.FileCacheUtil
import www.YSxindianyi.app.utils.GlideEngine
import www.YSxindianyi.app.utils.SanYanConfigUtils
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import www.YSxindianyi.myapplication.ui.notifications.MyViewModel

class MyFragment : BaseFragment<MyViewModel,FragmentMyBinding>() {
    private val requestMyViewModel: RequestMyViewModel by viewModels()
    /**
     * One adapter instance is kept for the fragment's life; each intoUi call replaces its items
     * instead of creating a new adapter.
     */
    private var myTagAdapter = MyTagAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        initClick()
        initRefresh()
        // With no cached uuid no request is made, so the views keep their layout defaults until an
        // event or a refresh supplies data.
        CacheUtil.uuid?.let {
            requestMyViewModel.getUserInfo(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // The cache size is recomputed on every resume, not once, so the label is current whenever
        // the screen comes back into view.
        binding.tvCache.text = FileCacheUtil.getCacheSize(requireActivity())
    }

    /**
     * Sets the column count to the tag count clamped to 1..4: for example 0 tags give 1 column, 3
     * give 3 and 7 give 4. The list is emptied before the new layout manager is attached.
     */
    private fun initAdapter(size: Int) {
        myTagAdapter.submitList(mutableListOf())
        binding.rv.apply {
            layoutManager =
                if (size < 4) StaggeredGridLayoutManager(if (size > 0) size else 1, StaggeredGridLayoutManager.VERTICAL) else
                    StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            adapter = myTagAdapter
        }
    }


    override fun createObserver() {
        super.createObserver()
        requestMyViewModel.userInfoStateCode.observe(viewLifecycleOwner, {
            // The refresh is finished before the result is checked, so the spinner stops on
            // failure as well as on success.
            binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                // The result is cached before rendering, so a later UpdateUserInfoEvent reads this
                // same copy.
                CacheUtil.setUser(it.data)
                intoUi(it.data)
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        })
    }

    /**
     * Null data leaves the screen unchanged. Tags are collected in a fixed order, each with a type
     * code: person 1, operation 4, disease 2, action 3. For example, person "a,b" and disease "c"
     * give [(a,1),(b,1),(c,2)] and a 3-column grid.
     */
    private fun intoUi(data: UserInfo?) {
        data?.run {
            if (!avatarUrl.isNullOrEmpty())
                GlideEngine.createGlideEngine().loadRoundImage(context,avatarUrl,binding.ivHead)

            val age = mutableListOf<MyTagResponse>()

            if(tag != null){
                if(tag?.person != null && !tag?.person.isNullOrEmpty()){
                    tag?.let {
                        // The split is on bare commas with no trimming, so "a, b" yields " b" with
                        // a leading space and "a,,b" yields an empty tag.
                        it.person?.split(",")?.forEach {
                            age.add(MyTagResponse(it,1))
                        }
                    }
                }

                if(tag?.operation != null && !tag?.operation.isNullOrEmpty()){
                    tag?.let {
                        tag?.operation?.split(",")?.forEach {
                            age.add(MyTagResponse(it,4))
                        }
                    }
                }

                if(tag?.disease != null && !tag?.disease.isNullOrEmpty()){
                    tag?.let {
                        tag?.disease?.split(",")?.forEach {
                            age.add(MyTagResponse(it,2))
                        }
                    }
                }

                if(tag?.action != null && !tag?.action.isNullOrEmpty()){
                    tag?.let {
                        tag?.action?.split(",")?.forEach {

                            age.add(MyTagResponse(it,3))
                        }
                    }
                }
            }


            // The column count must be set from the final list size before the items are handed to
            // the adapter.
            initAdapter(age.size)
            myTagAdapter?.run {
                setItems(age)
                notifyDataSetChanged()
            }
            binding.tvName.text = name

            // The string template turns the score into its text form whatever its type.
            binding.tvScore.text = "$score"
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            CacheUtil.uuid?.let {
                // This uses the same request path as initView; the userInfoStateCode observer ends
                // the refresh animation.
                requestMyViewModel.getUserInfo(it)
            }
        }
    }

    private fun initClick() {
        binding.llSet.setOnClickListener {
            nav().navigateAction(R.id.action_mainfragment_to_settingFragment)
        }
        binding.ivHead.setOnClickListener {
            nav().navigateAction(R.id.action_mainfragment_to_myinfoFragment)
        }
        binding.llHelp.setOnClickListener {
            // 帮助
            nav().navigateAction(R.id.action_mainfragment_to_helpFragment)
        }
        binding.llQuestion.setOnClickListener {
            nav().navigateAction(R.id.action_mainfragment_to_qeustionFragment)
        }
        binding.llCache.setOnClickListener {
            FileCacheUtil.clearCache(requireActivity())
            // The toast reads the label before it is recomputed, so it reports the size that was
            // just removed.
            ToastUtil.showToast("已清除缓存${binding.tvCache.text}")
            binding.tvCache.text = FileCacheUtil.getCacheSize(requireActivity())
        }
        binding.llAbout.setOnClickListener {
            nav().navigateAction(R.id.action_mainfragment_to_aboutFragment)
        }
        binding.tvExit.setOnClickListener {
            // The dialog receives the shared bus; onExitEvent below handles ExitEvent posts on
            // that bus.
            ExitDialog(mBus,true).show(childFragmentManager,"")
        }
        binding.llPrivate.setOnClickListener {
            // WebActivity is started with "title" and "url" extras naming the page to show.
            startActivity(Intent(requireActivity(), WebActivity::class.java).apply {
                putExtra(
                    "title",
                    "隐私政策"
                )
                putExtra(
                    "url",
                    "https://app.example/clothesh5/agree/private"
                )
            })
        }
    }

    @Subscribe
    fun onUpdateScoreEvent(event: UpdateScoreEvent) {
        // This refetches from the server rather than using the cache, since the score change comes
        // from elsewhere.
        CacheUtil.uuid?.let {
            requestMyViewModel.getUserInfo(it)
        }
    }

    @Subscribe
    fun onUpdateUserInfoEvent(event: UpdateUserInfoEvent) {
        // This renders the cached user with no request; MyInfoFragment saves with
        // CacheUtil.setUser before posting this event, so the cache already holds the update.
        intoUi(CacheUtil.getUser())
    }

    @Subscribe
    fun onExitEvent(event: ExitEvent) {
        // An ExitEvent with isExit false is ignored.
        if (event.isExit){
            // 退出登录
            SanYanConfigUtils.openLoginActivity(requireActivity())
        }
    }


}
