/*
 * Runs a one-key phone login flow built on OneKeyLoginManager. The SDK is initialized and the
 * phone number prefetched, then an authorization page opens, themed by getConfig over a looping,
 * muted background video. openLoginActivity installs that theme, opens the page and routes each
 * outcome: it can fall back to LoginActivity, exchange the SDK token with the backend, store the
 * session in CacheUtil and pick the next screen. The shared player field links the video setup in
 * getConfig to the teardown in the result callbacks, so getConfig must run before the page opens.
 * openActivity lets callers reach any screen only when CacheUtil reports a login.
 */
package www.YSxindianyi.app.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

import cn.jpush.android.api.JPushInterface

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

import www.YSxindianyi.app.R
import www.YSxindianyi.app.network.NetWorkUtils
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.MainActivity
import www.YSxindianyi.app.ui.activity.TagActivity
import www.YSxindianyi.app.ui.activity.WebActivity

/**
 * A singleton, so the one player field is shared by every call and keeps its state between
 * openings of the authorization page.
 */
object SanYanConfigUtils {

    //授权页背景视频播放器
    private var player: MediaPlayer? = null

    /**
     * 播放视频
     */
    private fun initMediaPlayer(activity: Activity, surfaceView: SurfaceView) {

        // The callback is added before the player is created below, but the surface only exists
        // once the inflated view is attached to a window, which happens after getConfig returns,
        // so by then the player has been assigned and prepared.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Mutes device audio and binds the video to the new surface; start is skipped when
                // playback is already running.
                UIUtils.setAudioSilent(activity, true) //开启静音
                player!!.setDisplay(holder)
                if (!player!!.isPlaying) {
                    player!!.start()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Pausing instead of releasing keeps the player usable, so surfaceCreated can bind and
            // restart it if the surface is created again.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.pause()
            }
        })
        // Keeps the screen on while this surface is shown.
        surfaceView.holder.setKeepScreenOn(true)

        // Any player left from an earlier getConfig call is released before the new one replaces
        // it, so repeated opens do not keep old decoders alive.
        player?.release()
        player = MediaPlayer() //初始化播放器对象
        player!!.setAudioStreamType(AudioManager.STREAM_MUSIC) //设置streamType
        // Starts playback once preparation completes; surfaceCreated also calls start, and each
        // checks isPlaying first so playback is started only once.
        player!!.setOnPreparedListener { //准备完毕回调
            if (!player!!.isPlaying) {
                player!!.start()
            }
        }
        // The raw video sits inside the package, so it is read through a descriptor with an offset
        // and length; MediaPlayer lets the caller close that descriptor once setDataSource
        // returns.
        val afd = activity.resources.openRawResourceFd(
            R.raw.start_test //res/raw 下的mp4文件
        )
        //设置数据源播放
        player!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        // Fills the surface and crops any overflow rather than letterboxing; this mode only takes
        // effect after a data source is set, which is why it follows setDataSource.
        player!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        player!!.isLooping = true //循环播放
        // Synchronous prepare blocks the calling thread until the decoder is ready, so the video
        // can start as soon as the surface appears.
        player!!.prepare() //同步准备
    }


    //预取号
    fun loginMethod(activity: Activity) {
        //初始化
        OneKeyLoginManager.getInstance()
            .init(activity.applicationContext, "YOUR_SHANYAN_APP_ID") { code, result ->
                //返回码
                LogUtils.e("初始化： code==" + code + "   result==" + result)
                // Only init code 1022 leads on to getPhoneInfo; any other code is just logged, and
                // the prefetch result is logged and not stored here.
                if (code == 1022) {
                    //初始化成功，请求预取号接口
                    OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                        LogUtils.e("预取号： code==" + code + "   result==" + result)
                    }
                } else {
                    LogUtils.e("闪验初始化失败！")
                }
            }
    }


    //拉起一键登陆页面
    fun openLoginActivity(activity: Activity) {
        //开始授权页
        OneKeyLoginManager.getInstance()
            .setAuthThemeConfig(getConfig(activity), null)
        // The first listener handles the code returned when the page is opened and the second
        // handles codes from actions on the page, as the 1000 and 1011 branches below show.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, _ ->
            try {
                // Any open code other than 1000 falls back to LoginActivity with sanYan=false (the
                // custom entry in getConfig passes true) and stops and releases the background
                // video.
                if (code != 1000) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtra("sanYan", false)
                    activity.startActivity(intent)
                    player.let {
                        it?.stop()
                        it?.release()
                    }

                }
                // Runs for every open code, 1000 included: the cached user and token are cleared
                // and the calling activity finishes, so the old session does not carry into the
                // new login.
                CacheUtil.user = null
                CacheUtil.token = ""
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }) { code, result ->
            try {
                when (code) {
                    1000 -> {//one_key_login_success 一键登录成功
                        Log.i("", "------")
                        // The backend exchange runs in a coroutine with
                        // NetWorkUtils.exceptionHandler, so setLoadingVisibility(false) at the end
                        // of this branch runs right after the launch, not after the response
                        // arrives.
                        GlobalScope.launch(NetWorkUtils.exceptionHandler)
                        {
                            try {

                                val deferred = async {
                                    // The SDK result is parsed as JSON, and its token field is
                                    // sent to loginBySanY with the JPush registration id; a
                                    // missing token throws a JSONException, which the catch below
                                    // logs.
                                    val jsonObject = JSONObject(result)
                                    apiService.loginBySanY(
                                        jsonObject.getString("token"),
                                        JPushInterface.getRegistrationID(activity)
                                    )
                                }
                                val response = deferred.await()
                                // The login flag is set on any successful response, even with null
                                // data; only non-null data stores uuid, token and emerFlag and
                                // moves to the next screen.
                                if (response.success) {
                                    CacheUtil.setIsLogin(true)
                                    val loInfo = deferred.await().data
                                    if (loInfo != null) {
                                        CacheUtil.uuid = loInfo.userId
                                        CacheUtil.token = loInfo.token
                                        CacheUtil.emerFlag = loInfo.emerFlag
                                        // An emerFlag of "0" opens TagActivity. Any other value
                                        // opens MainActivity when isFirstGuid is true and
                                        // GuidContactActivity otherwise, each with flags that
                                        // clear the task so back does not return to the login
                                        // page.
                                        if (CacheUtil.emerFlag == "0") {
                                            activity.startActivity(
                                                Intent(
                                                    activity,
                                                    TagActivity::class.java
                                                )
                                            )
                                        } else {
                                            if (CacheUtil.isFirstGuid()) {
                                                val intent =
                                                    Intent(activity, MainActivity::class.java)
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                activity.startActivity(intent)
                                            } else {
                                                val intent =
                                                    Intent(activity, GuidContactActivity::class.java)
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                activity.startActivity(intent)
                                            }
                                        }
                                        // Closes the SDK page, restores sound and frees the video;
                                        // nulling player makes the next getConfig start from a new
                                        // instance.
                                        OneKeyLoginManager.getInstance().finishAuthActivity()
                                        UIUtils.setAudioSilent(activity, false) //关闭静音
                                        player.let {
                                            it?.stop()
                                            it?.release()
                                        }
                                        player = null
                                    }
                                } else {
                                    // A failed response shows the server message as a toast and
                                    // does not close the authorization page, so the user can tap
                                    // again.
                                    ToastUtil.showToast(deferred.await().message)
                                }
                            } catch (e: Exception) {
                                // Every exception in the exchange, whether from the network or
                                // from JSON parsing, is logged with this one message.
                                LogUtils.e("无法识别sim卡或没有sim卡")
                            }
                        }
                        // Hides the SDK loading indicator.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                    }
                    // Code 1011 only stops the video and unmutes; no navigation happens here.
                    1011 -> { //停止视频并恢复声音
                        UIUtils.setAudioSilent(activity, false) //关闭静音
                        player.let {
                            it?.stop()
                            it?.release()
                        }
                        player = null
                    }
                    else -> {
                        // Any other code just hides the loading indicator so the page stays
                        // usable.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Type 1 actions are taps on the privacy links. Action 0 is the operator agreement, and
        // actions 1 and 2 open the same user agreement and privacy policy URLs set with
        // setAppPrivacyOne and setAppPrivacyTwo in getConfig.
        OneKeyLoginManager.getInstance().setActionListener { type, action, info ->
            if (type == 1) when (action) {
                0 -> {
                    // The title is the text before the first "|": info "abc|def" gives "abc", and
                    // info without "|" gives an empty title.
                    val str = if (info.contains("|")) info.split("|")[0] else ""
                    val url: String
                    // The agreement URL is chosen by which operator name appears in info; anything
                    // matching neither of the first two names gets the last URL.
                    url = when {
                        info.contains("移动") -> {
                            "http://wap.cmpassport.com/resources/html/contract.html"
                        }
                        info.contains("联通") -> {
                            "https://ms.zzx9.cn/html/oauth/protocol2.html"
                        }
                        else -> {
                            "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                        }
                    }
                    val intent1 = Intent(activity, WebActivity::class.java)
                    intent1.putExtra("title", str)
                    intent1.putExtra("url", url)
                    activity.startActivity(intent1)
                }

                1 -> {
                    val intent2 = Intent(activity, WebActivity::class.java)
                    intent2.putExtra("title", "用户协议")
                    intent2.putExtra("url", "https://agreements.example/clothesh5/agree/user")
                    activity.startActivity(intent2)
                }
                2 -> {
                    val intent3 = Intent(activity, WebActivity::class.java)
                    intent3.putExtra("title", "隐私政策")
                    intent3.putExtra(
                        "url",
                        "https://agreements.example/clothesh5/agree/private"
                    )
                    activity.startActivity(intent3)
                }
            } else if (type == 3) {
                // Shows this app's own prompt when the privacy box is unchecked, replacing the SDK
                // toast that getConfig turns off with setCheckBoxTipDisable(true).
                if (!OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked) {
                    ToastUtil.showToast("请勾选隐私服务协议")
                }
            }
        }
    }

    /**
     * 已登录则打开目标页面，否则拉起一键登录
     */
    fun openActivity(activity: Activity, intent: Intent) {
        // Login state comes only from CacheUtil.isLogin; when it is false the given intent is
        // dropped and the login page opens instead, so the caller must start the target again
        // after login.
        if (CacheUtil.isLogin()) {
            activity.startActivity(intent)
        } else {
            openLoginActivity(activity)
        }
    }

    //设置布局文件
    fun getConfig(activity: Activity): ShanYanUIConfig {
        //自定义视频背景布局
        val customView1View =
            LayoutInflater.from(activity).inflate(R.layout.activity_video_open, null)
        // Each inflated layout is cast to RelativeLayout, so its root element must be a
        // RelativeLayout or the cast throws ClassCastException.
        val customR1Relayout = customView1View as RelativeLayout
        //设置居中 用该效果则不用在增加偏移
        val customR1RP = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Full size and centered, so the video layer covers the whole page without extra offsets.
        customR1RP.addRule(RelativeLayout.CENTER_IN_PARENT)
        customR1Relayout.layoutParams = customR1RP

        // Mutes before the player is built; sound comes back in the 1000 and 1011 branches of
        // openLoginActivity.
        UIUtils.setAudioSilent(activity, true) //开启静音
        val surfaceView = customR1Relayout.findViewById<SurfaceView>(R.id.surface_view)
        // Calling getConfig therefore creates and prepares the shared player, replacing any
        // earlier one.
        initMediaPlayer(activity, surfaceView)
        //自定义顶部布局
        val customView2View =
            LayoutInflater.from(activity).inflate(R.layout.login_text_logo, null)
        val customR2Relayout = customView2View as RelativeLayout
        val customR2RP = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places this block 319dp below the top edge, spanning the full width.
        customR2RP.setMargins(0, ConvertUtils.dp2px(319f), 0, 0)
        customR2RP.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        customR2Relayout.layoutParams = customR2RP

        //其他号码登录入口布局
        val customView3View =
            LayoutInflater.from(activity).inflate(R.layout.login_other_phone, null)
        val customR3Relayout = customView3View as RelativeLayout
        // A fixed 52x20dp entry positioned 280dp from the left and 193dp above the bottom; the
        // left position is absolute and does not scale with screen width.
        val customR3RP = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(52f),
            ConvertUtils.dp2px(20f)
        )
        customR3RP.setMargins(
            ConvertUtils.dp2px(280f),
            0,
            0,
            ConvertUtils.dp2px(193f)
        )
        customR3RP.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        customR3RP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        customR3Relayout.layoutParams = customR3RP

        //协议布局
        val customView4View =
            LayoutInflater.from(activity).inflate(R.layout.login_provider, null)
        val customR4Relayout = customView4View as RelativeLayout
        val customR4RP = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The provider label sits 170dp above the bottom, across the full width.
        customR4RP.setMargins(0, 0, 0, ConvertUtils.dp2px(170f))
        customR4RP.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        customR4RP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        customR4Relayout.layoutParams = customR4RP
        val tvPhone = customR4Relayout.findViewById<TextView>(R.id.tv_phone)
        // The operator type picks the provider label; if none of the three codes match, tv_phone
        // keeps the text from its layout.
        val type = OneKeyLoginManager.getInstance().getOperatorType(activity)
        when {
            type.contains("CMCC") -> {
                tvPhone.text = "中国移动提供认证服务"
            }
            type.contains("CUCC") -> {
                tvPhone.text = "中国联通提供认证服务"
            }
            type.contains("CTCC") -> {
                tvPhone.text = "中国电信提供认证服务"
            }
        }
        //设置所有的布局配置以及控件配置
        val config = ShanYanUIConfig.Builder()
            .setFullScreen(true)//是否全屏
            .setStatusBarHidden(true)
            .setAuthNavHidden(true)// 隐藏导航
            .setLogoImgPath(activity.resources.getDrawable(R.drawable.icon_login_logo)) //logo
            .setLogoWidth(242)
            .setLogoHeight(137)
            .setLogoOffsetBottomY(443 + 25)
            .setNumFieldOffsetBottomY(189)
            .setNumberSize(24)
            .setNumberColor(activity.resources.getColor(R.color.white, null))
            .setNumberBold(true)
            .setSloganHidden(true)
            .setSloganTextSize(12)
            .setSloganTextColor(activity.resources.getColor(R.color.white, null)) //slogan
            .setSloganOffsetBottomY(147 + 25)
            .addCustomView(customR4Relayout, false, false, null) //添加自定义控件
            .setLogBtnImgPath(activity.resources.getDrawable(R.drawable.shape_login_bg)) //登录按钮
            .setLogBtnOffsetBottomY(76 + 25)
            .setLogBtnTextSize(20)
            .setLogBtnTextColor(activity.resources.getColor(R.color.text_login, null))
            .setLogBtnTextBold(true) //登录按钮文字
            .setLogBtnHeight(55)
            .setLogBtnWidth(ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - 32 - 12)
            .setCheckBoxHidden(false)//勾选框是否隐藏
            .setPrivacyOffsetGravityLeft(true) //条款文字是否向左边偏移
            .setOperatorPrivacyAtLast(true)//授权协议的名称是否放在最后面
            .setPrivacyOffsetBottomY(18 + 25) //条款文字距离底部偏移量
            .setPrivacyState(false) //设置 checkbox 的默认状态
            .setPrivacyOffsetX(57) //条款距离屏幕左右边距
            //未选中
            .setUncheckedImgPath(activity.resources.getDrawable(R.drawable.icon_login_unselect))
            //选中的图片
            .setCheckedImgPath(activity.resources.getDrawable(R.drawable.icon_login_select))
            .setCheckBoxWH(16, 16)
            .setcheckBoxOffsetXY(0, 7)
            .setCheckBoxMargin(0, 5, 0, 5)
            .setAppPrivacyColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
            .setPrivacyNameUnderline(false) //隐私协议文字下划线
            .setAppPrivacyOne("用户协议", "https://agreements.example/clothesh5/agree/user")
            .setAppPrivacyTwo("隐私政策", "https://agreements.example/clothesh5/agree/private")
            .setPrivacyText("我已阅读并同意", "", "和", "", "") //协议之间的连接文字
            .setPrivacyActivityEnabled(false)
            .setPrivacyTextSize(12) //协议字体大小
            .setPrivacyTextBold(false) //是否加粗
            .setPrivacyGravityHorizontalCenter(false) //条款文字是否水平居中
            .setCheckBoxTipDisable(true)//未勾选时不弹出 toast 提示
            .addCustomView(customR3Relayout, false, false) { _, _ ->//跳转其他登录方式
                val intent = Intent(activity, LoginActivity::class.java)
                // sanYan=true marks that LoginActivity was opened from this page, as opposed to
                // false when the page fails to open.
                intent.putExtra("sanYan", true)
                activity.startActivity(intent)
            }
            .addCustomView(customR1Relayout, false, false, null) //添加自定义控件
            .build()
        // Several bottom offsets are a base plus 25, so the login button sits at 101 and the
        // privacy text at 43. The button width is the screen width in dp minus 44; a 360dp screen
        // gives 316.
        return config
    }
}
