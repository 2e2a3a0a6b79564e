/*
 * Shows a switch for the cached filter flag and saves every change straight away. When a user is
 * cached, the switch starts from CacheUtil.isFilter. Each toggle writes the new value to
 * CacheUtil, then calls BlueToothUtils.getFilterSetting, then sets the shared companion flag
 * isChangeFilter so other code can see that the setting changed.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentFilterSettingBinding
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Description:滤波设置
 */
class FilterSettingFragment : BaseFragment<BaseViewModel, FragmentFilterSettingBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    private val requestnMyViewModel: RequestMyViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the two strings stored by newInstance. They stay null when the fragment was
        // created without arguments.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化沉浸式
        ImmersionBar.with(requireActivity())
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        getBinding().llToolBar.setContent("滤波设置")

        // With no cached user the switch keeps its layout default instead of the stored flag.
        if (CacheUtil.getUser() != null){
            getBinding().switchButton.setChecked(CacheUtil.isFilter())
        }

        // Runs for every change, including a change back to the starting value. So isChangeFilter
        // becomes true even when the final state matches the original.
        getBinding().switchButton.setOnCheckedChangeListener { view, isChecked ->
            CacheUtil.setIsFilter(isChecked)
            // Called after the new value is saved to CacheUtil, so the flag is already stored when
            // this runs.
            BlueToothUtils.getFilterSetting()
            isChangeFilter = true
        }

        getBinding().llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
    }



    companion object {



        /**
         * A companion field, so one value is shared by every instance in the process. This file
         * only ever sets it to true and never resets it.
         */
        var isChangeFilter = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FilterSettingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FilterSettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
