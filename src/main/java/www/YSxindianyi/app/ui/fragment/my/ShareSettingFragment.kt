/*
 * Shows a single switch that turns the user's share setting on or off and sends each change to the
 * server. initView seeds the switch from the cached user before it attaches the change listener.
 * The listener builds a field map and passes it to updateUserInfo on a fragment-scoped request
 * view model. createObserver then either writes the returned user back into CacheUtil or shows the
 * error, so the cached user is both the state read at startup and the state replaced after each
 * successful update.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentShareSettingBinding
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShareSettingFragment : BaseFragment<BaseViewModel, FragmentShareSettingBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to this fragment and separate from the base class's view model; its update results
     * are the ones observed in createObserver.
     */
    private val requestnMyViewModel: RequestMyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun createObserver() {
        super.createObserver()

        requestnMyViewModel.updateInfoStateCode.observe(viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) {
                // Replaces the whole cached user, so the next time this screen opens the switch
                // starts from the share value the server returned.
                CacheUtil.user = state.data
            } else {
                ToastUtil.showToast(state.errorMsg)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        //状态栏白色背景、深色字体
        ImmersionBar.with(requireActivity()).run {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }

        binding.llToolBar.setContent("分享设置")
        // Only 0 and 1 are mapped; any other share value, or no cached user, leaves the switch in
        // its layout default state.
        CacheUtil.user?.apply {
            if (share == 0) {
                binding.switchButton.isChecked = false
            } else if (share == 1) {
                binding.switchButton.isChecked = true
            }
        }

        // Attached after the initial state is set, so seeding the switch does not itself send an
        // update.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            val map = mutableMapOf<String, Any>()
            if (isChecked) {
                // For example, switching on with a cached uuid sends share=1 plus that uuid;
                // without a uuid only the share field is sent.
                map["share"] = 1
            } else {
                map["share"] = 0
            }

            //uuid
            val uuid = CacheUtil.uuid
            uuid?.let {
                map["uuid"] = it
            }
            requestnMyViewModel.updateUserInfo(map)
        }

        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }

    companion object {
        /**
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of ShareSettingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShareSettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
