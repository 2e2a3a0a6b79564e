/*
 * Shows the web page named by the launching intent's "url" extra in an AgentWeb view, with a
 * toolbar styled by its "title" extra. initView reads the extras, picks the toolbar layout and
 * whether a share icon appears, builds the AgentWeb instance, then wires the clicks. The
 * lifecycle, back and key overrides all forward to that instance. Share buttons open ShareDialog
 * with an event bus, and ShareEvent values reaching onShareEvent choose WeChat, WeChat Moments, or
 * an SMS path that first asks for permissions.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.squareup.otto.Subscribe
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityWebBinding
import www.YSxindianyi.app.event.ShareEvent
import www.YSxindianyi.app.utils.ShareActionUtil
import www.YSxindianyi.app.utils.ToastUtil

class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {
    /**
     * Assigned only in initView when the "url" extra is present, then read by onPause, onResume,
     * onBackPressed, onKeyDown and onDestroy.
     */
    lateinit var mAgentWeb: AgentWeb

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        binding.llToolBar.setContent(title)
        // The share icon is shown unless the title equals one of the two exact strings or contains
        // any of the four substrings. For example, "周分析" passes every check and gets the icon,
        // though the next block then hides that toolbar.
        if (title != "隐私政策" && title != "用户协议" && !title!!.contains("中国移动") && !title.contains("中国联通") && !title.contains("中国电信") && !title.contains(
                "用户操作手册"
            )
        ) {
            binding.llToolBar.setIvRightVisible(View.VISIBLE)
            binding.llToolBar.setIvRightSrc(R.drawable.icon_share_black)
        }
        // These two exact titles swap the standard toolbar for llToolBarWeek, which has its own
        // tvTt title and background colour. In that layout, sharing goes through ivRightWhite
        // instead.
        if (title == "周分析") {
            binding.llToolBar.visibility = View.GONE
            binding.llToolBarWeek.visibility = View.VISIBLE
            binding.tvTt.text = "周分析"
            binding.llBg.setBackgroundResource(R.color.week_bg)
        }
        if (title == "睡眠筛查报告") {
            binding.llToolBar.visibility = View.GONE
            binding.llToolBarWeek.visibility = View.VISIBLE
            binding.tvTt.text = "睡眠筛查报告"
            binding.llBg.setBackgroundResource(R.color.bg_sleep)
            // Only the sleep report also tints the week toolbar itself, so it matches the page
            // background.
            binding.llToolBarWeek.setBackgroundResource(R.color.bg_sleep)
        }
        // A "from" value of "share" opens the share dialog at once. It uses the application-wide
        // bus, while the click handlers below pass mBus.
        if (intent.getStringExtra("from") == "share") {
            ShareDialog(MyApplication.instance.mBus).show(supportFragmentManager, null)

        }
        if (intent.getStringExtra("url") != null) {
            // The -1, -1 layout params make the web view fill binding.ll in both directions.
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.ll, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(WebChromeClient())
                .setWebViewClient(object : WebViewClient() {
                    // Runs after every finished load, including in-page navigations. It defines
                    // and runs ResizeImages, which sets any image wider than the body's
                    // clientWidth to exactly that width. For the two policy titles it also forces
                    // the page body background to white.
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];if(myimg.width > maxwidth){oldwidth = myimg.width;myimg.width = maxwidth;}}}")
                        view.loadUrl("javascript:ResizeImages();")
                        if (intent.getStringExtra("title") == "隐私政策" || intent.getStringExtra("title") == "用户协议") {
                            view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();")
                        }

                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // 打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb() // 创建AgentWeb
                .ready()
                .go(intent.getStringExtra("url"))
            // Wide viewport together with overview mode lets the page use its declared viewport
            // width and start zoomed out to fit the screen.
            mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true
            mAgentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
        }
        initClick()
    }

    private fun initClick() {
        binding.llToolBar.setIvLeftClickListener {
            finish()
        }
        // The white back and share icons belong to the week-style toolbar, so both toolbar
        // variants get the same finish and share actions.
        binding.ivBackWhite.setOnClickListener {
            finish()
        }
        binding.ivRightWhite.setOnClickListener {
            ShareDialog(mBus).show(supportFragmentManager, null)
        }
        binding.llToolBar.setIvRightClickListener {
            ShareDialog(mBus).show(supportFragmentManager, null)
        }
    }

    /**
     * Forwards the activity's pause and resume to AgentWeb's lifecycle, so the WebView follows the
     * activity.
     */
    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    /**
     * Shares only when WeChat is installed; otherwise it shows the install hint. The share text is
     * built from the title extra, the description is the share_des string followed by the title,
     * and the link is the "url" extra.
     */
    private fun shareUrl(
        shareMedia: SHARE_MEDIA
    ) {
        if (ShareActionUtil.isWeChatAppInstalled(this)) {
            ShareActionUtil.shareWXWebUrl(
                this@WebActivity,
                "你也来看看我的${intent.getStringExtra("title")}吧",
                getString(R.string.share_des) + intent.getStringExtra("title"),
                null,
                intent.getStringExtra("url"),
                shareMedia,
                object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {}

                    // Success and cancel are only logged; only an error is also shown to the user
                    // as a toast.
                    override fun onResult(p0: SHARE_MEDIA?) {
                        LogUtils.e(getString(R.string.share_success))
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        val string = getString(R.string.share_error)
                        ToastUtil.showToast(string)
                        LogUtils.e(getString(R.string.share_error))
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        LogUtils.e(getString(R.string.share_cancel))
                    }

                })
        } else {
            val string = getString(R.string.weixin_install)
            ToastUtil.showToast(string)
        }
    }

    /**
     * Hands the result to UMShareAPI so the Umeng SDK can finish a share started in another app
     * and fire the listener in shareUrl.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("Info", "onResult:$requestCode onResult:$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Otto subscriber called when a ShareEvent is posted to a bus this activity is registered on.
     * Type 1 sends to a WeChat chat, 2 to Moments, 3 starts the SMS flow, and any other value is
     * ignored.
     */
    @Subscribe
    fun onShareEvent(event: ShareEvent) {
        when (event.type) {
            1 -> {
                ToastUtil.showToast("分享到微信")
                shareUrl(SHARE_MEDIA.WEIXIN)
            }
            2 -> {
                ToastUtil.showToast("分享到朋友圈")
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            3 -> {
               getSmsPermission()
            }
        }
    }

    /**
     * Requests SEND_SMS and CALL_PHONE together, and continues only when all of them are granted.
     * TransitActivity then gets type 1 and an SMS body made of the title and url joined with no
     * separator, so a title "周分析" is followed directly by the address.
     */
    private fun getSmsPermission() {
        XXPermissions.with(this)
            .permission(Permission.SEND_SMS)
            .permission(Permission.CALL_PHONE)
            .request(object : OnPermissionCallback {
                override fun onGranted(list: MutableList<String>, all: Boolean) {
                    if (all) {
                        val intent = Intent(this@WebActivity, TransitActivity::class.java)
                        intent.putExtra(
                            "TRANSIT_TYPE_KEY",
                            1
                        )
                        intent.putExtra(
                            "SMS_CONTENT_KEY",
                            this@WebActivity.intent.getStringExtra("title") + this@WebActivity.intent.getStringExtra(
                                "url"
                            )
                        )
                        startActivity(intent)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When never is true, the permission was permanently denied, so the user is
                    // sent to the settings page for the listed permissions.
                    if (never) {
                        ToastUtil.showToast("被永久拒绝授权，请手动开启权限")
                        XXPermissions.startPermissionActivity(
                            this@WebActivity,
                            permissions
                        )
                    } else {
                        ToastUtil.showToast("获取存储权限失败")
                    }
                }

            })
    }

    /**
     * 网页无法后退时关闭页面
     */
    override fun onBackPressed() {
        // back() returns true when the page could go back in its history; only when it returns
        // false does the activity close.
        if (!mAgentWeb.iEventHandler.back()) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events are offered to AgentWeb first; returning true marks the key consumed, and
        // otherwise the default handling runs.
        return if (mAgentWeb.handleKeyEvent(keyCode, event))
            true
        else
            super.onKeyDown(keyCode, event)
    }

    companion object {
        var smsContent: String? = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the AgentWeb WebView after the base class has done its own teardown.
        mAgentWeb.webLifeCycle.onDestroy()
    }
}
