/*
 * Screen for switching push notifications on or off for the cached user. initView sets the switch
 * from the cached user's push value, and each toggle sends the new flag with the cached uuid
 * through RequestMyViewModel.updateUserInfo. createObserver watches updateInfoStateCode: on
 * success the returned user replaces the cached one, and on failure the error message is shown as
 * a toast.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.gyf.immersionbar.ImmersionBar

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentPushSettingBinding
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

/**
 * Argument keys shared by newInstance when writing and onCreate when reading back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PushSettingFragment : BaseFragment<BaseViewModel, FragmentPushSettingBinding>() {
    private var param1: String? = null
    private var param2: String? = null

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

        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed;
        // on success state.data is cast to UserInfo, so the view model must deliver that type
        // here.
        requestnMyViewModel.updateInfoStateCode.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                CacheUtil.setUser(state.data as UserInfo)
            } else {
                ToastUtil.showToast(state.errorMsg)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).statusBarColor(R.color.white).statusBarDarkFont(true)
            .init()
        binding.llToolBar.setContent("推送设置")
        val user = CacheUtil.getUser()
        if (user != null) {
            // A push value other than 0 or 1 leaves the switch in its layout default state.
            if(user!!.push==0){
                binding.switchButton.setChecked(false)
            }else  if(user!!.push==1){
                binding.switchButton.setChecked(true)
            }
        }
        // Attached after the switch is set from cache, so setting it from cache does not send a
        // request.
        binding.switchButton.setOnCheckedChangeListener { view, isChecked ->
            var map= mutableMapOf<String,Any>()
            if(isChecked==true){
                map.put("push",1)
            }else{
                map.put("push",0)
            }
            // Without a cached uuid the request carries only the push flag.
            var uuid = CacheUtil.getUuid()
            if (null != uuid) {
                map.put("uuid", uuid)
            }
            requestnMyViewModel.updateUserInfo(map)
        }

        binding.llToolBar.setIvLeftClickListener{
            nav().navigateUp()
        }
    }

    /**
     * Arguments stored here are read back in onCreate into param1 and param2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PushSettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
