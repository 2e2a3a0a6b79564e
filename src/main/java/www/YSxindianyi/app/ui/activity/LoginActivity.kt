/*
 * Runs phone login by SMS code or by password, then sends the user on to the next screen once a
 * login succeeds. initView may hide the back button and silence playback, then wires the click
 * listeners and builds the clickable agreement text. The confirm button checks agreement, phone
 * format and the code or password, then passes a parameter map to RequestLoginViewModel.
 * createObserver reacts to that view model's loginStatePsw, loginStateCode and smsState results.
 * The flags isAgree, isCodeLogin and isCiphertext hold the screen's current mode and are read and
 * flipped by the listeners.
 */
package www.YSxindianyi.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.RegexUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityLoginBinding
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.FixCountDownTimer
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.utils.UIUtils
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginActivity : BaseActivity<BaseViewModel, ActivityLoginBinding>() {
    /**
     * Flipped by the ivAgreement tap; confirm refuses to log in while it is false, and because it
     * starts false the user must tick the box each time this screen is created.
     */
    private var isAgree = false
    /**
     * Starts true, so the screen opens in SMS-code mode; tvTypeLogin flips it, and confirm reads
     * it to choose between loginByCode and loginByPwd.
     */
    private var isCodeLogin = true
    /**
     * True means the password field is masked; llEye toggles it, and switching into password mode
     * forces it back to true.
     */
    private var isCiphertext = true

    /**
     * Scoped to this activity by viewModels(), so the LiveData observed in createObserver and the
     * requests sent from the listeners use the same instance.
     */
    private val requestLoginViewModel: RequestLoginViewModel by viewModels()

    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // On success, the login flag, user id, token and emerFlag are written to CacheUtil before
        // any navigation, so the next screen can read them.
        requestLoginViewModel.loginStatePsw.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                CacheUtil.isLogin = true
                resultState.data?.let {
                    CacheUtil.uuid = it.userId
                    CacheUtil.token=it.token
                    CacheUtil.emerFlag=it.emerFlag
                    // Routing: emerFlag "0" opens TagActivity on top of the current task.
                    // Otherwise, isFirstGuid() true opens MainActivity and false opens
                    // GuidContactActivity, and both clear the existing task so Back cannot return
                    // here.
                    if(CacheUtil.emerFlag=="0"){
                        startActivity(Intent(this@LoginActivity,TagActivity::class.java))
                    }else if(CacheUtil.isFirstGuid()){
                        val intent = Intent(this@LoginActivity, MainActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    }else{
                        val intent = Intent(
                            this@LoginActivity,
                            GuidContactActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    }
                    // Releases any video player, reverses the setAudioSilent(true) call from
                    // initView, and finishes this screen. This runs only when data is non-null, so
                    // a success with null data stays on this screen and shows nothing.
                    if (GSYVideoManager.instance().player != null) {
                        GSYVideoManager.instance().player.release()
                    }
                    UIUtils.setAudioSilent(this@LoginActivity, false)
                    finish()
                }
            } else {
                // Reads the emerFlag cached by an earlier login, not this response. A
                // network-error message becomes a hint (code login for "0", wrong phone or
                // password otherwise), and any other errorMsg is shown unchanged.
                if(CacheUtil.emerFlag== "0"){
                    ToastUtil.showToast(
                        if (resultState.errorMsg.contains("网络连接错误")) "首次登录请使用验证码登录" else resultState.errorMsg
                    )
                }else{
                    ToastUtil.showToast(
                        if (resultState.errorMsg.contains("网络连接错误")) "手机号或密码不正确" else resultState.errorMsg
                    )
                }

            }
        })

        // The code-login result stores and routes exactly like the password path above; only the
        // failure text differs.
        requestLoginViewModel.loginStateCode.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                CacheUtil.isLogin = true
                resultState.data?.let {
                    CacheUtil.uuid = it.userId
                    CacheUtil.token=it.token
                    CacheUtil.emerFlag=it.emerFlag
                    if(CacheUtil.emerFlag=="0"){
                        startActivity(Intent(this@LoginActivity,TagActivity::class.java))
                    }else if(CacheUtil.isFirstGuid()){
                        val intent = Intent(this@LoginActivity, MainActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    }else{
                        val intent = Intent(
                            this@LoginActivity,
                            GuidContactActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    }
                    if (GSYVideoManager.instance().player != null) {
                        GSYVideoManager.instance().player.release()
                    }
                    UIUtils.setAudioSilent(this@LoginActivity, false)
                    finish()
                }
            } else {
                ToastUtil.showToast(
                    if (resultState.errorMsg.contains("网络连接错误")) "请核对手机号或验证码！" else resultState.errorMsg
                )
            }
        })
        // Only failures are reported, because the countdown already started in the tvCodeSend
        // listener when the request was sent.
        requestLoginViewModel.smsState.observe(this, Observer { resultState ->
            if (!resultState.isSuccess) {
                ToastUtil.showToast(
                    if (resultState.errorMsg.contains("网络连接错误")) "获取验证码出错！" else resultState.errorMsg
                )
            }
        })
    }

    private fun verifyCode() {
        object : CountDownTimer(59000, 1000) {
            override fun onTick(l: Long) {
                val l2 = l / 1000
                mDatabind.tvCodeSend?.text = "" + (l2 + 1).toInt() + "s后重新获取"
                mDatabind.tvCodeSend?.isClickable = false
            }

            override fun onFinish() {
                mDatabind.tvCodeSend?.text = "获取验证码"
                mDatabind.tvCodeSend?.isClickable = true
            }
        }.start()
    }

    /**
     * Built with 60 and 1000; each tick locks tvCodeSend and shows the times value, and onFinish
     * restores the label and clickability. It starts right after getSms without waiting for the
     * result, so a failed SMS request still leaves the button locked until the timer finishes.
     */
    private fun verifyCodeTimer() {
        val timer = FixCountDownTimer(60, 1000)
        timer.start(object : FixCountDownTimer.OnTimerCallBack {
            override fun onTick(times: Int) {
                mDatabind.tvCodeSend?.isClickable = false
                mDatabind.tvCodeSend?.text = "" + times + "s后重新获取"
            }

            override fun onFinish() {
                mDatabind.tvCodeSend?.text = "获取验证码"
                mDatabind.tvCodeSend?.isClickable = true
            }

            override fun onStart() {

            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra defaults to false. Without it, the back arrow is hidden, the one-key auth page
        // is closed, any video player is released and audio is silenced. With it set to true, none
        // of this happens and the back arrow stays usable.
        if (!intent.getBooleanExtra("sanYan",false)) {
            mDatabind.ivBack.visibility = View.GONE
            OneKeyLoginManager.getInstance().finishAuthActivity()
            if (GSYVideoManager.instance().player != null) {
                GSYVideoManager.instance().player.release()
            }

            UIUtils.setAudioSilent(this, true)
        }
        //初始化监听
        initListener()
        initAgreement()
    }

    /**
     * Builds the text from R.string.login_permiss. Characters 11–16 and 18–23 (end index
     * exclusive) become links that open WebActivity with the user agreement and privacy pages, and
     * both ranges get the same colour.
     */
    private fun initAgreement() {
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.login_permiss))
        val yonghu: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://portal.example/clothesh5/agree/user")
                startActivity(intent)
            }

            // Removes the underline that ClickableSpan draws by default and keeps the paint's link
            // colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        val yinsi: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://portal.example/clothesh5/agree/private")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // 协议文本中 11..17、18..24 两段可点击并高亮
        if (ssb.length >= 24) {
            ssb.setSpan(yonghu, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mDatabind.tvAgreement.text = ssb
            ssb.setSpan(yinsi, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mDatabind.tvAgreement.text = ssb
            val colorSpan = ForegroundColorSpan(Color.parseColor("#F4C54A"))
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#F4C54A"))
            ssb.setSpan(colorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(colorSpan1, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod; the final
            // setText then applies all four spans.
            mDatabind.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            mDatabind.tvAgreement.text = ssb
        }
    }

    private fun initListener() {
        mDatabind.ivBack?.setOnClickListener {
            finish()
        }
        mDatabind.ivAgreement.setOnClickListener {
            if (isAgree) {
                isAgree = false
                mDatabind.ivAgreement.setImageResource(R.drawable.icon_login_unselect)
            } else {
                isAgree = true
                mDatabind.ivAgreement.setImageResource(R.drawable.icon_login_select)
            }
        }
        // Checks for an empty phone number first, then the exact-mobile format, with separate
        // toasts. Only then are the SMS request and countdown started.
        mDatabind.tvCodeSend?.setOnClickListener {
            if (mDatabind.tvPhone?.text.toString().isNullOrEmpty()) {
                ToastUtil.showToast("请输入手机号码！")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(mDatabind.tvPhone?.text.toString())) {
                ToastUtil.showToast("请输入正确的手机号码！")
                return@setOnClickListener
            }
            requestLoginViewModel.getSms(mDatabind.tvPhone?.text.toString())
            runOnUiThread {
                verifyCodeTimer()
            }
        }

        // Swaps tvPsw between plain and masked display and keeps the eye icon matching
        // isCiphertext.
        mDatabind.llEye?.setOnClickListener {
            if (isCiphertext) {
                //改成明文
                mDatabind.tvPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                isCiphertext = false
                mDatabind.ivEye?.setImageResource(R.drawable.icon_eye_white_open)
            } else {
                //改成密文
                mDatabind.tvPsw.setTransformationMethod(PasswordTransformationMethod.getInstance())
                isCiphertext = true
                mDatabind.ivEye?.setImageResource(R.drawable.icon_eye_white_close)
            }
        }
        // The code field is cleared on every switch. Entering password mode re-masks the password
        // and resets the eye icon, so it never appears already revealed; the typed password itself
        // is kept. tvTypeLogin always names the other mode, and tvTypeName names the current one.
        mDatabind.tvTypeLogin?.setOnClickListener {
            mDatabind.tvCode.text = null
            if (isCodeLogin) {
                mDatabind.tvTypeLogin?.text = "验证码登录"
                mDatabind.tvTypeName?.text = "手机号密码登录"
                mDatabind.llCode.visibility = View.GONE
                mDatabind.llPsw.visibility = View.VISIBLE
                mDatabind.tvPswForget.visibility = View.VISIBLE
                mDatabind.tvPsw.setTransformationMethod(PasswordTransformationMethod.getInstance())
                mDatabind.ivEye?.setImageResource(R.drawable.icon_eye_white_close)
                isCiphertext = true
                isCodeLogin = false
            } else {
                mDatabind.tvTypeLogin?.text = "密码登录"
                mDatabind.tvTypeName?.text = "手机号验证码登录"
                mDatabind.llCode.visibility = View.VISIBLE
                mDatabind.llPsw.visibility = View.GONE
                mDatabind.tvPswForget.visibility = View.GONE
                mDatabind.tvCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                isCodeLogin = true
            }
        }
        mDatabind.tvPswForget?.setOnClickListener {
            val intent = Intent(this, FindPswActivity::class.java)
            intent.putExtra("from", "forget")
            startActivity(intent)
        }
        // Checks run in this order: agreement, phone present, phone format, then a non-empty code,
        // or a non-empty password that passes CommonUtils.isInvalidPassword. The first failure
        // shows a toast and stops the click.
        mDatabind.tvConfirm?.setOnClickListener {
            if (!isAgree) {
                ToastUtil.showToast(getString(R.string.login_permiss_agree_hint))
                return@setOnClickListener
            }
            if (mDatabind.tvPhone?.text.toString().length == 0) {
                ToastUtil.showToast("请输入手机号！")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(mDatabind.tvPhone?.text.toString())) {
                ToastUtil.showToast("请输入正确手机号！")
                return@setOnClickListener
            }

            if (isCodeLogin) {
                if (mDatabind.tvCode?.text.toString().isNullOrEmpty()) {
                    ToastUtil.showToast("请输入验证码！")
                    return@setOnClickListener
                }
            } else {
                if (mDatabind.tvPsw?.text.toString().isNullOrEmpty()) {
                    ToastUtil.showToast("请输入密码！")
                    return@setOnClickListener
                }
                if (CommonUtils.isInvalidPassword(mDatabind.tvPsw?.text.toString())) {
                    ToastUtil.showToast("密码至少8位，须同时包含大写字母，小写字母和数字！")
                    return@setOnClickListener
                }
            }
            // Always sends cellphone and the device's JPush registration ID, plus noteCode or
            // password depending on the mode. The outcome arrives later through loginStateCode or
            // loginStatePsw in createObserver.
            var param: MutableMap<String, String> = HashMap()
            param["cellphone"] = mDatabind.tvPhone.text.toString()
            param["registrationId"] = JPushInterface.getRegistrationID(this)
            if (isCodeLogin) {
                param["noteCode"] = mDatabind.tvCode.text.toString()
                requestLoginViewModel.loginByCode(param)
            } else {
                param["password"] = mDatabind.tvPsw.text.toString()
                requestLoginViewModel.loginByPwd(param)
            }
        }
    }
}
