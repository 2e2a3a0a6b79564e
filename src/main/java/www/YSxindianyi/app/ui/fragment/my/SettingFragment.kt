/*
 * Shows the general settings screen. initView makes the bars transparent with dark status icons,
 * titles the toolbar and wires every row to a navigation action. The back arrow pops this screen,
 * and each of the six rows opens its own destination through its action id. The newInstance
 * factory stores two strings in the arguments, and onCreate reads them back into param1 and
 * param2.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentSettingBinding

/**
 * These are the Bundle keys shared by newInstance, which writes them, and onCreate, which reads
 * them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SettingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettingFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, and a missing key also yields null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This runs each time the view is set up, and it styles the host activity's system bars,
        // not this fragment's layout.
        ImmersionBar.with(requireActivity())
            .transparentBar()
            .statusBarDarkFont(true)
            .init()

        initClick()
        binding.llToolBar.setContent("通用设置")
    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        // Each row is tied to one action id, so a new row needs a matching action leaving this
        // fragment in the navigation graph.
        binding.llSafe.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_bindManagerFragment)
        }
        binding.llShare.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_shareSettingFragment)
        }
        binding.llPush.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_pushSettingFragment)
        }
        binding.llFilter.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_filterSettingFragment)
        }
        binding.llPeople.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_emergencyListFragment)
        }
        binding.llHardwear.setOnClickListener {
            nav().navigateAction(R.id.action_settingfragment_to_equipmentListFragment)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
