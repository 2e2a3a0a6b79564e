/*
 * Collects a new password twice, checks it on the device, then sends it with the phone number from
 * the launching intent to RequestLoginViewModel.setPsw. The save click runs its checks in order
 * and stops at the first failure with a toast, so a request is sent only after every check passes.
 * The result comes back through setPswState: on success LoginActivity opens and this screen
 * closes, and on failure errorMsg is shown. Each field has its own flag that tracks whether it is
 * masked.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivitySetPswBinding
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel

//设置密码
class SetPswActivity : BaseActivity<BaseViewModel, ActivitySetPswBinding>() {

    /**
     * Scoped to this activity by viewModels(), so setPsw is called on the same instance whose
     * setPswState createObserver observes.
     */
    private val requestLoginViewModel: RequestLoginViewModel by viewModels()

    //密文/明文
    private var isCiphertext = true
    /**
     * Starts true to match the masking that initView applies to both fields; each eye handler
     * flips only its own flag.
     */
    private var isCiphertextAgain = true

    override fun initActionBar() {
        ImmersionBar.with(this).transparentBar().init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.tvPswAgain.transformationMethod = PasswordTransformationMethod.getInstance()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            if (binding.tvPsw.text.toString().isEmpty()) {
                ToastUtil.showToast("请输入密码！")
                return@setOnClickListener
            }
            if (binding.tvPswAgain.text.toString().isEmpty()) {
                ToastUtil.showToast("请输入重复密码！")
                return@setOnClickListener
            }
            // Compared as plain strings, so "abc" and "abc " count as different and stop here with
            // the mismatch toast.
            if (binding.tvPsw.text.toString() != binding.tvPswAgain.text.toString()) {
                ToastUtil.showToast("两次密码不一致！")
                return@setOnClickListener
            }
            // Only the first field is passed here, because the equality check above already
            // guarantees the second holds the same text.
            if (CommonUtils.isInvalidPassword(binding.tvPsw.text.toString())) {
                ToastUtil.showToast("密码至少8位，须同时包含大写字母，小写字母和数字！")
                return@setOnClickListener
            }
            val map = HashMap<String, String>()
            // Read from the intent extra named "phone", which the screen that started this one
            // supplies.
            map["cellphone"] = intent.getStringExtra("phone").toString()
            map["password"] = binding.tvPsw.text.toString()
            requestLoginViewModel.setPsw(map)
        }
        binding.ivEye.setOnClickListener {
            if (isCiphertext){
                // HideReturnsTransformationMethod shows the text unmasked, and the open-eye icon
                // marks that state; the next click restores PasswordTransformationMethod.
                binding.tvPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isCiphertext = false
                binding.ivEye.setImageResource(R.drawable.icon_eye_white_open)
            }else{
                binding.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
                isCiphertext = true
                binding.ivEye.setImageResource(R.drawable.icon_eye_white_close)
            }
        }
        binding.ivEyeAgain.setOnClickListener {
            if (isCiphertextAgain){
                binding.tvPswAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
                isCiphertextAgain = false
                binding.ivEyeAgain.setImageResource(R.drawable.icon_eye_white_open)
            }else{
                binding.tvPswAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                isCiphertextAgain = true
                binding.ivEyeAgain.setImageResource(R.drawable.icon_eye_white_close)
            }
        }
    }

    override fun createObserver() {
        requestLoginViewModel.setPswState.observe(this) {
            if (it.isSuccess) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }

}
