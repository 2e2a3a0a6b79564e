/*
 * Shows one message's title and text, taken from the launching intent, and lets the user share it.
 * The toolbar's right icon opens ShareDialog with the application's bus, and the @Subscribe
 * handler reacts to each ShareEvent type. Types 1 and 2 share the intent's "url" to WeChat through
 * ShareActionUtil, and type 3 requests SMS and phone permissions and then hands the displayed text
 * to TransitActivity. onActivityResult forwards activity results to UMShareAPI so the share
 * listener can be notified.
 */
package www.YSxindianyi.app.ui.fragment.my

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityMessageDetailBinding
import www.YSxindianyi.app.event.ShareEvent
import www.YSxindianyi.app.ui.activity.ShareDialog
import www.YSxindianyi.app.ui.activity.TransitActivity
import www.YSxindianyi.app.utils.ShareActionUtil
import www.YSxindianyi.app.utils.ToastUtil

class MessageDetailActivity : BaseActivity<BaseViewModel, ActivityMessageDetailBinding>() {

    companion object {
        var sms_content = ""

    }

    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title extra is also the share title in shareUrl. The content extra becomes the SMS
        // body, because getSmsPermission reads it back from tvContent.
        binding.llToolBar.setContent(intent.getStringExtra("title"))
        binding.llToolBar.setIvRightVisible(View.VISIBLE)
        binding.llToolBar.setIvRightSrc(R.drawable.icon_share_black)
        binding.tvContent.text=intent.getStringExtra("content")
        binding.llToolBar.setIvRightClickListener {
            // The dialog gets the app-wide Otto bus, the kind of bus that onShareEvent is
            // annotated to receive from.
            ShareDialog(MyApplication.getInstance().mBus).show(supportFragmentManager, null)
        }
        binding.llToolBar.setIvLeftClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go on to UMShareAPI after the default handling, so the UMShareListener given in
        // shareUrl can get its callbacks when the share returns.
        super.onActivityResult(requestCode, resultCode, data)
        //微信回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun onShareEvent(event: ShareEvent){
        // Type 1 shares to a WeChat chat, 2 to WeChat moments and 3 starts the SMS path; any other
        // value is ignored.
        when(event.type){
            1 -> shareUrl(SHARE_MEDIA.WEIXIN)
            2 -> shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
            3 -> getSmsPermission()
        }
    }

    /**
     * 分享
     */
    private fun shareUrl(shareMedia: SHARE_MEDIA) {
        //判断是否安装微信
        if (ShareActionUtil.isWeChatAppInstalled(this)) {
            // The share uses the intent's title, a fixed description string, no image (null) and
            // the intent's "url" extra as the link target.
            ShareActionUtil.shareWXWebUrl(
                this,
                intent.getStringExtra("title"),
                getString(R.string.share_des_txt),
                null,
                intent.getStringExtra("url"),// 跳转的链接
                shareMedia,
                object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {

                    }

                    override fun onResult(p0: SHARE_MEDIA?) {
                        // Success and cancel are only logged; an error also shows a toast.
                        LogUtils.e(getString(R.string.share_success))
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        ToastUtil.showToast(getString(R.string.share_error))
                        LogUtils.e(getString(R.string.share_error))
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        LogUtils.e(getString(R.string.share_cancel))
                    }
                })

        } else {
            // Without WeChat installed no share is attempted, for either chat or moments.
            ToastUtil.showToast(getString(R.string.weixin_install))
        }
    }

    private fun getSmsPermission(){
        // SEND_SMS and CALL_PHONE are requested together in one prompt.
        XXPermissions.with(this)
            .permission(Manifest.permission.SEND_SMS)
            .permission(Manifest.permission.CALL_PHONE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The transit screen opens only when every requested permission was granted; a
                    // partial grant does nothing.
                    if (all) {
                        val intent_sms = Intent(this@MessageDetailActivity, TransitActivity::class.java)
                        // TRANSIT_TYPE_KEY is 0 and SMS_CONTENT_KEY carries the text read from
                        // tvContent, so the body matches what the user sees.
                        intent_sms.putExtra("TRANSIT_TYPE_KEY", 0)
                        intent_sms.putExtra("SMS_CONTENT_KEY", binding.tvContent.text.toString())
                        startActivity(intent_sms)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When the denial is permanent the user is sent to the system permission
                    // settings for the denied permissions; otherwise only a toast is shown.
                    if (never) {
                        ToastUtil.showToast("被永久拒绝授权，请手动开启权限")
                        XXPermissions.startPermissionActivity(this@MessageDetailActivity, permissions)
                    } else {
                        ToastUtil.showToast("获取存储权限失败")
                    }
                }
            })
    }


}
