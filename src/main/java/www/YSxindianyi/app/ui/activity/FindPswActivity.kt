/*
 * Handles the password-reset screen. The send button checks the phone, asks RequestLoginViewModel
 * for an SMS and locks itself for a 60-tick countdown. Confirm validates phone, code and password
 * in that order, then sends them as one map. The observers show failures as toasts and close the
 * screen once the reset succeeds.
 */
package www.YSxindianyi.app.ui.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityFindPswBinding
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.FixCountDownTimer
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel

/**
 * Resets a forgotten password: the phone, the SMS code sent to it and the new password go to
 * login/findPwd, then the screen closes back to login.
 */
class FindPswActivity : BaseActivity<BaseViewModel, ActivityFindPswBinding>() {

    private val requestLoginViewModel: RequestLoginViewModel by viewModels()

    //密文/明文
    private var isCiphertext = true

    override fun initActionBar() {
        ImmersionBar.with(this).transparentBar().init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same screen serves two entries. Only an extra from equal to forget shows the
        // forgot-password title, and any other value, including none, shows the change-password
        // title.
        binding.tvTitle.text = if (intent.getStringExtra("from") == "forget") "忘记密码" else "修改密码"
        binding.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCodeSend.setOnClickListener {
            if (!RegexUtils.isMobileExact(binding.tvPhone.text.toString())) {
                ToastUtil.showToast("请输入正确的手机号码！")
                return@setOnClickListener
            }
            requestLoginViewModel.getSms(binding.tvPhone.text.toString())
            // As on the login screen, the 60 s lock starts when the code is asked for.
            binding.tvCodeSend.isClickable = false
            // FixCountDownTimer(60, 1000) drives the lock. Each tick writes the remaining count
            // into the button, and onFinish restores the label and clickability. A repeat tap is
            // blocked because the button stays unclickable until then.
            FixCountDownTimer(60, 1000).start(object : FixCountDownTimer.OnTimerCallBack {
                override fun onStart() {}

                override fun onTick(times: Int) {
                    binding.tvCodeSend.text = "${times}s后重新获取"
                }

                override fun onFinish() {
                    binding.tvCodeSend.text = "获取验证码"
                    binding.tvCodeSend.isClickable = true
                }
            })
        }
        binding.llEye.setOnClickListener {
            isCiphertext = !isCiphertext
            // HideReturnsTransformationMethod shows the text plainly, so toggling isCiphertext
            // switches between masked and visible input, with the eye icon kept in step.
            binding.tvPsw.transformationMethod = if (isCiphertext) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            binding.ivEye.setImageResource(if (isCiphertext) R.drawable.icon_eye_white_close else R.drawable.icon_eye_white_open)
        }
        binding.tvConfirm.setOnClickListener {
            val phone = binding.tvPhone.text.toString()
            val code = binding.tvCode.text.toString()
            val psw = binding.tvPsw.text.toString()
            // The checks run in order and stop at the first failure, so one toast names only the
            // earliest problem. For example, a valid phone with an empty code reports the missing
            // code even if the password is too weak.
            when {
                !RegexUtils.isMobileExact(phone) -> ToastUtil.showToast("请输入正确的手机号码！")
                code.isEmpty() -> ToastUtil.showToast("请输入验证码！")
                // isInvalidPassword decides whether the password is rejected. The toast text asks
                // for at least 8 characters mixing upper case, lower case and digits.
                CommonUtils.isInvalidPassword(psw) -> ToastUtil.showToast("密码至少8位，须同时包含大写字母，小写字母和数字！")
                else -> requestLoginViewModel.changePsw(mapOf("cellphone" to phone, "noteCode" to code, "password" to psw))
            }
        }
    }

    override fun createObserver() {
        // A failed SMS request only shows its errorMsg. The countdown already started on the tap
        // and keeps running regardless of this result.
        requestLoginViewModel.smsState.observe(this) {
            if (!it.isSuccess) ToastUtil.showToast(it.errorMsg)
        }
        requestLoginViewModel.changePswState.observe(this) {
            if (it.isSuccess) {
                ToastUtil.showToast("密码已重置，请重新登录")
                // On success the screen simply finishes and returns to whatever started it. The
                // toast asks the user to sign in again with the new password.
                finish()
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }
}
