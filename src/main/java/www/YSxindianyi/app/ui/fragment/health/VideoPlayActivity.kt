/*
 * Plays a single video whose URL comes from the intent extra "guidUrl", shows the extra "name" as
 * the title, and returns RESULT_OK when playback completes or the on-screen back button is tapped.
 * initView reads the extras, builds the player through initVideoBuilderMode (which calls initVideo
 * before applying the builder), and then starts playback. The player reports back through the
 * VideoAllCallBack methods here, which set isPlay. A Timer counts played seconds into miao only
 * while isPlay is true and the player is playing, and that count is saved to CacheUtil just before
 * the activity finishes. Activity lifecycle calls are forwarded to the player, and onDestroy
 * cancels the timer and releases the player.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.squareup.otto.Subscribe
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CancelAdapt
import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityVideoPlayBinding
import www.YSxindianyi.app.event.HeartNumEvent
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 只是播放视频
 */
class VideoPlayActivity : BaseActivity<BaseViewModel, ActivityVideoPlayBinding>(),
    VideoAllCallBack, CancelAdapt {
    /**
     * Set true by onPrepared, onClickStartIcon and onClickResume, and false by onClickStop; it
     * gates both the seconds timer and onConfigurationChanged.
     */
    var isPlay = false
    /**
     * True from onPause until the next onResume, so configuration changes are ignored while the
     * activity is in the background.
     */
    var isPause = false

    /**
     * Created in initVideo; onPrepared throws if the player becomes ready while this is still
     * null.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Created with the activity but scheduled only for breathing-training titles; onDestroy
     * cancels it.
     */
    private var timer: Timer? = Timer()
    /**
     * Seconds counted while the video is actually playing; written to CacheUtil by the back button
     * and by onAutoComplete.
     */
    private var miao = 0
    /**
     * Stays empty unless the extra is present; it must be set before getGSYVideoOptionBuilder
     * reads it, which the order in initView ensures.
     */
    private var guidUrl = ""
    private var isFromGuide = false
    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("guidUrl")?.let {
            guidUrl = it
        }


        // Defaults to false when the extra is missing; when true, the heart-rate panel is hidden.
        isFromGuide = intent.getBooleanExtra("isFromGuide",false)
        binding.tvName.text = intent.getStringExtra("name")
        if (isFromGuide){
            binding.rlHeartNum.visibility = View.GONE
        }else{
            binding.rlHeartNum.visibility = View.VISIBLE
        }
        // The player's own title and back button are hidden because the layout provides tvName and
        // ivBack.
        binding.player.titleTextView.visibility = View.GONE
        binding.player.backButton.visibility = View.GONE

        // Stores the counted seconds and finishes with an empty result Intent, the same path
        // onAutoComplete takes.
        binding.ivBack.setOnClickListener {
            CacheUtil.setDoingDetailStartTimeMiao(miao)
            setResult(RESULT_OK, Intent())
            finish()
        }

        //初始化布局
        initVideoBuilderMode()

        //呼吸训练
        if (binding.tvName.text.contains("呼吸训练")) {
            // With ivBack hidden, the count is stored only when the video completes; system back
            // goes through onBackPressed, which stores nothing.
            binding.ivBack.visibility = View.GONE
            // Ticks every 1000 ms after a 1000 ms delay on the timer thread, so the text update is
            // posted to the UI thread. The text shows the value before the increment: after three
            // ticks it shows second2Time(2) while miao is 3.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // A tick is skipped when playback is stopped or paused, so miao counts only
                    // played seconds.
                    if (isPlay && GSYVideoManager.instance().isPlaying) {
                        val tmp = miao
                        miao++
                        runOnUiThread {
                            binding.tvTime.text = TimeUtil.second2Time(tmp)
                        }
                    }
                }
            }, 1000, 1000)
        }

        // Starts loading; one second later the player is resumed if its currentState is 5.
        binding.player.startPlayLogic()
        //延时一秒钟
        Handler().postDelayed({
            //如果当前是暂停状态(5)，则继续播放
            if (binding.player.currentState == 5) {
                binding.player.onVideoResume()
            }
        }, 1000)

    }

    fun initVideo() {
        //横竖屏转换控制器
        //Tips: orientationUtils   是用来处理屏幕的翻转的
        orientationUtils = OrientationUtils(this, binding.player, null)
        // Sensor-driven rotation is off, so orientation changes only through showFull and
        // backToProtVideo.
        orientationUtils!!.isEnable = false
        //点击全屏按钮进入全屏
        if (binding.player.fullscreenButton != null) {
            binding.player.fullscreenButton.setOnClickListener {
                showFull()
            }
        }
        // Sets the show type through the GSYVideoType utility rather than on this player instance.
        GSYVideoType.setShowType(0)
    }

    //创建 GSYVideoOptionBuilder 播放控件配置信息
    //Tips: getGSYVideoOptionBuilder（）里面只包含了播放试图控件的内容 所以外面还要加上 setVideoAllCallBack
    fun initVideoBuilderMode() {
        //设置了  横屏依赖
        initVideo()
        // Registering this activity as the callback is what lets onPrepared and the click
        // callbacks update isPlay.
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(binding.player)
    }

    //Tips:  这里 ImageView 是一张封面
    private fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // The cover is an empty ImageView with no image set.
        val imageView = ImageView(this)
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(imageView)
            .setUrl(guidUrl)
            .setCacheWithPlay(true)

            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setSeekRatio(1f)

        return gsyVideoOption

    }

    //全屏
    fun showFull() {
        // Rotates only when isLand is not 1 before opening the fullscreen window.
        if (orientationUtils!!.isLand != 1) {
            //直接横屏
            orientationUtils!!.resolveByClick()
        }

        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        binding.player.startWindowFullscreen(
            this,
            hideActionBarWhenFull(),
            hideStatusBarWhenFull()
        )

    }

    fun hideActionBarWhenFull(): Boolean {
        return true
    }

    fun hideStatusBarWhenFull(): Boolean {
        return true
    }

    /**
     * Portrait is restored first; if backFromWindowFull returns true, it handled the fullscreen
     * window and the activity stays open.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // This path finishes without storing miao or setting a result.
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback with the activity, so the timer's isPlaying check also stops the count.
        binding.player.onVideoPause()
        orientationUtils?.setIsPause(true)
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
        orientationUtils?.setIsPause(false)
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops ticks that would write to binding after the player is released.
        timer?.cancel()
        binding.player.release()
        orientationUtils?.releaseListener()
    }

    //通过手机的方向传感器来 设置 手机横竖屏 用到 orientationUtils  也可以不写 效果是不能用传感器 自动设置横竖屏
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the change only while playing and not paused, together with orientationUtils
        // and the two hide flags.
        if (isPlay && !isPause) {
            //Tips:传入手机的方向翻转参数 和 两个设置
            binding.player.onConfigurationChanged(
                this,
                newConfig,
                orientationUtils,
                hideActionBarWhenFull(),
                hideStatusBarWhenFull()
            )


        }
    }


    //播放完成后记录时长并返回
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        // Completion saves the count and returns the same result as the back button.
        CacheUtil.setDoingDetailStartTimeMiao(miao)
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}
    override fun onClickBlank(url: String?, vararg objects: Any?) {}
    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}
    override fun onPrepared(url: String?, vararg objects: Any?) {
        //准备完成
        LogUtils.e("onPrepared  播放状态=" + binding.player.currentState)

        // Guards against the builder being applied without initVideo having created
        // orientationUtils.
        if (orientationUtils == null) {
            throw NullPointerException("initVideo() or initVideoBuilderMode() first")
        }
        //关闭自动旋转
        orientationUtils!!.setEnable(false)
        // From here the timer can start counting.
        isPlay = true
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        //点击播放按钮
        LogUtils.e("onClickStartIcon  播放状态=" + binding.player.currentState)
        isPlay = true
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {}
    override fun onClickStop(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickStop  播放状态=" + binding.player.currentState)
        // Stopping clears isPlay, so the timer stops counting and configuration changes are no
        // longer forwarded.
        isPlay = false
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        //由  暂停   ----------> 继续播放
        LogUtils.e("onClickStop  播放状态=" + binding.player.currentState)
        isPlay = true


    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}
    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}
    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}
    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        // Shows the callback name as a toast.
        ToastUtil.showToast("onClickResumeFullscreen")
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}
    override fun onPlayError(url: String?, vararg objects: Any?) {}
    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        //点击全屏显示
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        LogUtils.e("onStartPrepared  播放状态=" + binding.player.currentState)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // The local val shadows the property of the same name.
        val orientationUtils = orientationUtils
        //退出全屏时恢复竖屏
        orientationUtils?.backToProtVideo()
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}
    override fun onComplete(url: String?, vararg objects: Any?) {}
    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Otto subscriber that writes the event's rate into tvHeart.
     */
    @Subscribe
    fun onHeartNumEvent(event: HeartNumEvent) {
        binding.tvHeart.text = event.rate.toString()
    }
}
