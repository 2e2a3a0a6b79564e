/*
 * Collects a new password twice, checks it on the device, and sends it with the cached uuid
 * through RequestLoginViewModel.setPsw. initView masks both fields, sets the title and calls
 * initListener, which wires the back arrow, the save button and two eye toggles. createObserver
 * watches setPswState: on success it updates the cached user and pops back, otherwise it shows the
 * returned error message. Each field's masked state is kept in its own boolean flag, and both
 * flags start true to match the masking set in initView.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.viewModels
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseFragment
import www.YSxindianyi.app.databinding.FragmentSetPswBinding
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel

class SetPswFragment : BaseFragment<BaseViewModel, FragmentSetPswBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the save click and createObserver use the same
     * instance.
     */
    private val requestLoginViewModel: RequestLoginViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        // Both fields start masked because isCiphertext and isCiphertextAgain start as true. If
        // the starting look and the flags disagreed, the first eye tap would change nothing on
        // screen.
        binding.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.tvPswAgain.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.llToolBar.setContent("设置密码")
        initListener()
    }

    private fun initListener(){
        binding.llToolBar.setIvLeftClickListener {
            nav().navigateUp()
        }

        binding.tvSave?.setOnClickListener {

            // Checks run in order and stop at the first failure, so each tap shows at most one
            // toast: empty password, empty repeat, mismatch, then the CommonUtils rule. For
            // example, "Abc12345" against "Abc1234" stops at the mismatch and never reaches the
            // rule.
            if (binding.tvPsw?.text.toString().length == 0) {
                ToastUtil.showToast("请输入密码！");
                return@setOnClickListener
            }
            if (binding.tvPswAgain?.text.toString().length == 0) {
                ToastUtil.showToast("请输入重复密码！");
                return@setOnClickListener
            }
            if (binding.tvPsw?.text.toString() != binding.tvPswAgain?.text.toString()) {
                ToastUtil.showToast("两次密码不一致！");
                return@setOnClickListener
            }
            if (CommonUtils.isInvalidPassword(binding.tvPsw?.text.toString())) {
                ToastUtil.showToast("密码至少8位，须同时包含大写字母，小写字母和数字！");
                return@setOnClickListener
            }

            val hashMap = HashMap<String, String>()
            hashMap["password"] = binding.tvPsw.text.toString()
            // The uuid is added only when CacheUtil returns one; otherwise the map carries the
            // password alone.
            CacheUtil.getUuid()?.let { hashMap["uuid"] = it }

            requestLoginViewModel.setPsw(hashMap)
        }

        binding.llEye?.setOnClickListener {
            // Swapping the transformation method shows or hides the text without changing it. The
            // flag and the icon are flipped together, so the icon matches the field's state after
            // every tap.
            if (isCiphertext) {
                binding.tvPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isCiphertext = false
                binding.ivEye?.setImageResource(R.drawable.icon_eye_black_open)
            } else {
                binding.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                isCiphertext = true
                binding.ivEye?.setImageResource(R.drawable.icon_eye_black_close)
            }
        }

        // Same toggle for the repeat field, with its own flag, so the two fields switch
        // independently.
        binding.llEyeAgain?.setOnClickListener {
            if (isCiphertextAgain) {
                binding.tvPswAgain.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                isCiphertextAgain = false
                binding.ivEyeAgain?.setImageResource(R.drawable.icon_eye_black_open)
            } else {
                binding.tvPswAgain.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                isCiphertextAgain = true
                binding.ivEyeAgain?.setImageResource(R.drawable.icon_eye_black_close)
            }
        }
    }

    private var isCiphertext = true
    private var isCiphertextAgain = true

    override fun createObserver() {
        requestLoginViewModel.setPswState.observe(this){
            // On success the cached user's password field is set to the fixed value shown and
            // saved back before navigating up, so later CacheUtil.getUser calls see it. When no
            // user is cached, null is passed to setUser.
            if (it.isSuccess) {
                val userInfo = CacheUtil.getUser()
                userInfo?.password = "1"
                CacheUtil.setUser(userInfo)
                nav().navigateUp()
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }

}
