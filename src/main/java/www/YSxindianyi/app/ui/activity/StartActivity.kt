/*
 * Launch screen that decides where the app goes first. When CacheUtil.isRuleFirst() is true, it
 * calls SanYanConfigUtils.loginMethod and starts a short timer whose onFinish routes by login
 * state, getEmerFlag() and the Bluetooth connection. Otherwise it shows an agreement dialog that
 * has to be answered. Accepting stores the flag, so later launches take the timer path.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityStartBinding
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.SanYanConfigUtils
import www.YSxindianyi.app.widget.dialog.AgreementDialog

class StartActivity : BaseActivity<BaseViewModel, ActivityStartBinding>() {
    /**
     * Runs 1500 ms with 500 ms ticks, but onTick is empty, so it acts as a 1.5 second delay before
     * onFinish. It holds this activity, and onDestroy cancels it so onFinish cannot start screens
     * after the activity is gone.
     */
    private var mCountDownTimer = MyCountDownTimer(this, 1500, 500)
    override fun initActionBar() {
        ImmersionBar.with(this).transparentBar().init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (CacheUtil.isRuleFirst()) {
            SanYanConfigUtils.loginMethod(this)
            mCountDownTimer.start()
        } else {
            Checkegule()
        }
    }


    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }


    private fun Checkegule() {
        // One that the framework rebuilt after a rotation is shown already; it only needs its listener again.
        val agreementDialog = supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().firstOrNull()
            ?: AgreementDialog(this, "login").also { it.show(supportFragmentManager, "") }
        // Not cancelable, so back presses and outside taps leave it open until clickYes or clickNo
        // is chosen.
        agreementDialog.isCancelable = false
        agreementDialog.setOnClickAgreement(object : AgreementDialog.OnClickAgreement {
            override fun clickUse() {
                var intent = Intent(this@StartActivity, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://agreements.example/clothesh5/agree/user")
                startActivity(intent)
            }

            override fun clickPrivate() {
                var intent = Intent(this@StartActivity, WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://agreements.example/clothesh5/agree/private")
                startActivity(intent)
            }

            override fun clickYes() {
                // Setting this to true makes isRuleFirst() true on the next launch, which sends
                // initView to the timer branch instead of this dialog.
                CacheUtil.setIsRuleFirst(true)
                agreementDialog.dismiss()
                // initSdk runs before both SanYanConfigUtils calls. Unlike clickNo, this path does
                // not finish the activity.
                MyApplication.instance.initSdk()
                SanYanConfigUtils.loginMethod(this@StartActivity)
                SanYanConfigUtils.openLoginActivity(this@StartActivity)
            }

            override fun clickNo() {
                finish()
            }
        })
    }


    class MyCountDownTimer(
        var startActivity: StartActivity,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            if (CacheUtil.isLogin()) {
                // When getEmerFlag() equals "0", a logged-in user goes to TagActivity without
                // task-clearing flags, so the finish call below is what removes this screen.
                if (CacheUtil.getEmerFlag() == "0") {
                    var intent = Intent(startActivity, TagActivity::class.java);
                    startActivity.startActivity(intent)
                } else {
                    if (BlueToothUtils.isConnect()) {//已经连接
                        var intent = Intent(
                            startActivity,
                            MainActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity.startActivity(intent)
                    } else {
                        var intent =
                            Intent(
                                startActivity,
                                GuidContactActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        startActivity.startActivity(intent)
                    }
                }
            } else {
                SanYanConfigUtils.openLoginActivity(startActivity)
            }
            // Runs on every branch, including after openLoginActivity for a user who is not logged
            // in.
            startActivity.finish()
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }
}
