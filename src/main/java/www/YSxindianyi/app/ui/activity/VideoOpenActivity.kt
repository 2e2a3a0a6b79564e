/*
 * Plays a one-time opening video full screen, shows a "跳过 Ns" skip countdown, and then routes the
 * user onward. initView builds and starts a GSY video player whose callbacks point back to this
 * activity. onPrepared reads the clip length and starts a MyCountDownTimer that rewrites the skip
 * label every second. Tapping the label or reaching the natural end calls nextTo, which picks the
 * next screen from login, emergency-contact and Bluetooth state and then finishes. initMedia
 * offers a SurfaceView and MediaPlayer path instead, and surfaceCreated depends on player already
 * being set.
 */
package www.YSxindianyi.app.ui.activity

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.SurfaceHolder
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityVideoOpenBinding
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.SanYanConfigUtils
import www.YSxindianyi.app.utils.UIUtils

/**
 * 开屏视频
 */
class VideoOpenActivity :
    BaseActivity<BaseViewModel, ActivityVideoOpenBinding>(), VideoAllCallBack,
    SurfaceHolder.Callback {

    /**
     * Assigned only in initMedia. While it stays null, onDestroy's let block is skipped.
     */
    private var player: MediaPlayer? = null

    private val guidUrl = "https://cdn.example/files/videos/166202280063761.mp4"
    private val url =
        "https://v.youku.com/v_show/id_XNTk1ODkzODA5Mg==.html"

    /**
     * Created in onPrepared or initMedia. If the screen closes before either runs, the field is
     * never set, which is why onDestroy checks isInitialized before calling cancel.
     */
    private lateinit var mCountDownTimer: MyCountDownTimer
    /**
     * Set by the start, resume and stop callbacks below. isPause follows onPause and onResume.
     */
    var isPlay = false
    var isPause = false
    /**
     * Created in initVideo. onPrepared throws if it is still null at that point.
     */
    var orientationUtils: OrientationUtils? = null


    /**
     * Makes the system bars transparent so the video can fill the screen behind them.
     */
    override fun initActionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initVideoBuilderMode()
    }


    override fun onPause() {
        super.onPause()
        binding.player.getCurrentPlayer().onVideoPause()
        orientationUtils?.setIsPause(true)
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        binding.player.getCurrentPlayer().onVideoResume()
        orientationUtils?.setIsPause(false)
        isPause = false
    }


    /**
     * Releases the GSY player, then cancels the timer only if it was created. The MediaPlayer is
     * stopped only while it is playing, and released in either case.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.player.getCurrentPlayer().release()
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()

        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
    }

    /**
     * A nested (not inner) class, so it takes the activity explicitly in order to reach its
     * binding.
     */
    class MyCountDownTimer(
        var videoActivity: VideoOpenActivity,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 4700 ms left gives 4 and the label "跳过 4s".
            val second = (millisUntilFinished / 1000).toInt()
            videoActivity.binding.tvTime.setText("${"跳过 ${second}s"}")
        }

        /**
         * Left empty: leaving the screen depends on video completion or a skip tap, not on the
         * timer running out.
         */
        override fun onFinish() {
        }
    }


    /**
     * 建造者模式的普通模式
     */
    private fun initVideoBuilderMode() {
        // Must come first. It creates orientationUtils, which onPrepared requires, and hides the
        // back and start buttons before playback begins.
        initVideo()
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(binding.player as StandardGSYVideoPlayer)
        binding.player.startPlayLogic()
        binding.tvTime.visibility = View.VISIBLE
        // Skip tap. nextTo finishes the activity, and onDestroy later releases the player.
        binding.tvTime.setOnClickListener {
            nextTo()
            binding.player.currentPlayer.onVideoPause()
        }
    }

    /**
     * Loads both GuidContactActivity thumbnails on a background thread, but only when either one
     * is missing. When that happens, both are reloaded. Readers on other threads may see null
     * until the thread has assigned them.
     */
    private fun initGuidThumb() {
        if (GuidContactActivity.blueThumbBitmap == null || GuidContactActivity.netThumbBitmap == null) {
            Thread {
                GuidContactActivity.blueThumbBitmap =
                    UIUtils.getVideoCoverBitmap("https://media.example/files/videos/bluetooth_test.mp4")
                GuidContactActivity.netThumbBitmap =
                    UIUtils.getVideoCoverBitmap("https://media.example/files/videos/network_test.mp4")
            }.start()
        }
    }


    /**
     * Plays while caching, with a blank title and a new empty ImageView as the thumbnail. Touch
     * gestures are enabled, automatic rotation is off, and the player goes full screen
     * automatically based on video size.
     */
    private fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl("https://media.example/files/videos/start_test.mp4")
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setAutoFullWithSize(true)
            .setVideoAllCallBack(this)
    }

    /**
     * Rotation handling starts out disabled. The full-screen button is wired to showFull, and the
     * display type is set through a static call on GSYVideoType.
     */
    private fun initVideo() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, binding.player, null)
        //初始化不打开外部的旋转
        orientationUtils!!.setEnable(false)
        //设置旋转
        if (binding.player.fullscreenButton != null) {
            binding.player.fullscreenButton.setOnClickListener(View.OnClickListener { showFull() })
        }
        binding.player.setNeedOrientationUtils(false)
        //隐藏返回按键和开始按键
        binding.player.getBackButton().setVisibility(View.GONE)

        binding.player.getStartButton().setVisibility(View.GONE)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    }

    /**
     * Both helpers return true, so entering window full screen hides both the action bar and the
     * status bar.
     */
    private fun showFull() {
        orientationUtils!!.getIsLand()
        //设置全屏，具体参数详细查看GSYVideoPlayer
        binding.player.startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull())
    }

    private fun hideActionBarWhenFull(): Boolean {
        return true
    }

    private fun hideStatusBarWhenFull(): Boolean {
        return true
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        //开始准备预加载

    }

    /**
     * Duration is in milliseconds. For example, 5300 first shows "5s", and then the timer takes
     * over and ticks every 1000 ms. A fresh timer is created on each prepare.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        val utils = orientationUtils
            ?: throw NullPointerException("initVideo() or initVideoBuilderMode() first")
        utils.setEnable(false)
        isPlay = true
        //开始播放
        val duration = binding.player.duration
        binding.tvTime.text = "${duration.div(1000)}s"
        mCountDownTimer = MyCountDownTimer(this, duration.toLong(), 1000L)
        mCountDownTimer.start()
    }

    /**
     * isPlay is set to true on start and resume and to false on stop. Nothing in this class reads
     * it.
     */
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        //点击开始键
        isPlay = true
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        //点击开始错误

    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        //点击暂停键
        isPlay = false
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        //全屏点击暂停键

    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        //点击恢复键
        isPlay = true
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        //全屏版点击恢复键

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
        //点击进度条
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
        //全屏点击进度条

    }

    /**
     * A natural end follows the same route as a skip tap.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        //自然播放结束
        LogUtils.e("播放完毕")
        nextTo()
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        //播放结束

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        //进入全屏
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        //退出全屏
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
        //退出小窗

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
        //进入小窗

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
        //触摸调整音量
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
        //触摸调整播放位置
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
        //触摸调整亮度
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        //播放错误

    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        //点击开始
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        //点击空白

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
        //全屏点击空白

    }

    /**
     * Registers the surface callback so that surfaceCreated can attach the display. player is
     * assigned in the same call, right after addCallback. prepare() is synchronous and blocks the
     * calling thread until the source is ready.
     */
    private fun initMedia() {
        val holder = binding.surfaceView.getHolder()
        holder.addCallback(this)
        holder.setKeepScreenOn(true)


        // 实例化一个MediaPlayer
        player = MediaPlayer()
        // 设置播放模式为音乐
        player?.let {
            it.setAudioStreamType(AudioManager.STREAM_MUSIC);
            it.setOnPreparedListener {
                if (!it.isPlaying) {
                    it.start()
                }
            }

            it.setOnCompletionListener {
                nextTo()
            }

            it.setDataSource("https://media.example/files/videos/start_test.mp4")
            it.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            //不循环
            it.isLooping = false
            it.prepare();
            // Only valid after prepare(). For example, 8000 ms shows "8s".
            val duration = it.duration
            binding.tvTime.text = "${duration.div(1000)}s"
            // In this path, a skip tap stops the MediaPlayer if it is playing and releases it
            // before navigating.
            binding.tvTime.setOnClickListener {
                player?.let {
                    if (it.isPlaying) it.stop()
                    it.release()
                }
                nextTo()
            }
            mCountDownTimer = MyCountDownTimer(this, duration.toLong(), 1000L)
            mCountDownTimer.start()
        }
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Uses !!, so initMedia must have created player before the surface exists.
        player!!.setDisplay(holder)
    }


    /**
     * Routing rules: a logged-out user goes to the login flow. A logged-in user with emergency
     * flag "0" goes to TagActivity. Any other flag leads to MainActivity if Bluetooth is
     * connected, or GuidContactActivity if not, and both of those clear the task.
     */
    private fun nextTo() {
        if (CacheUtil.isLogin()) {
            if (CacheUtil.getEmerFlag() == "0") {
                //签紧急联系人
                val intent = Intent(this, TagActivity::class.java)
                startActivity(intent)
            } else {
                //紧急联系人已经签过 是否蓝牙连接
                if (BlueToothUtils.isConnect()) {
                    val intent =
                        Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(
                            this,
                            GuidContactActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }

            }
        } else {
            SanYanConfigUtils.openLoginActivity(this)

        }
        // Runs on every branch, so the back button never returns to this screen.
        finish()
    }
}
