package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentBindManagerBinding
import www.YSxindianyi.app.ui.fragment.my.widget.ExitDialog
import www.YSxindianyi.app.utils.CacheUtil

/**
 * Account and security (设置 → 账号与安全): the bound phone, the password row, which leads to
 * SetPswFragment, and account cancellation, which shows ExitDialog's cancellation notice.
 */
class BindManagerFragment : BaseFragment<BaseViewModel, FragmentBindManagerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(requireActivity()).transparentBar().statusBarDarkFont(true).init()
        binding.llToolBar.setContent("账号与安全")
        val user = CacheUtil.getUser()
        binding.tvPhone.text = user?.cellphone
        // SetPswFragment marks the cached user's password "1" once one is set.
        binding.tvPsw.text = if (user?.password.isNullOrEmpty()) "未设置" else "已设置"
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }
        binding.llPsw.setOnClickListener {
            nav().navigateAction(R.id.action_bindManagerFragment_to_setPswFragment)
        }
        binding.llCancel.setOnClickListener {
            ExitDialog(mBus, false).show(childFragmentManager, "")
        }
    }
}
