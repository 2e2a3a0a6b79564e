/*
 * Plays the list of exercise videos passed in the intent under "list", shows the current action's
 * name, its index and a guide button, and counts played seconds on a background timer. initView
 * reads the list, fills the labels, configures the GSY player with this activity as its callback,
 * and starts playback. Player callbacks set isPlay, which controls both the seconds counter and
 * whether configuration changes reach the player. Otto events switch the shown action and the
 * heart rate. The guide button opens VideoPlayActivity, and an OK result resumes from the saved
 * position.
 */
package www.YSxindianyi.app.ui.fragment.health

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.squareup.otto.Subscribe

import java.util.Timer
import java.util.TimerTask

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CancelAdapt

import www.YSxindianyi.app.base.BaseActivity
import www.YSxindianyi.app.databinding.ActivityVideoListPlayBinding
import www.YSxindianyi.app.event.HeartNumEvent
import www.YSxindianyi.app.event.TimePauseDoingEvent
import www.YSxindianyi.app.event.VideoPlayEvent
import www.YSxindianyi.app.model.bean.ActionDic
import www.YSxindianyi.app.utils.TimeUtil
import www.YSxindianyi.app.utils.ToastUtil

/**
 * 视频播放
 */
class VideoListPlayActivity : BaseActivity<BaseViewModel, ActivityVideoListPlayBinding>(),
    VideoAllCallBack, CancelAdapt {
    /**
     * Replaced in initView by the intent's list. The shown code never adds to it or removes from
     * it.
     */
    var actionDicList: ArrayList<ActionDic> = ArrayList()
    private var guidUrl: String? = ""
    /**
     * Seconds counted by the timer task. It only advances while isPlay is true and the shared GSY
     * manager reports that it is playing.
     */
    private var miao: Int = 0
    private var timer: Timer? = Timer()

    /**
     * Set true by onPrepared, onClickResume, onVideoPlayEvent and an OK guide result. Set false by
     * onClickStop and by opening the guide, which freezes the counter.
     */
    protected var isPlay = false
    protected var isPause = false

    /**
     * Last position reported by the progress listener. It is used as the seek point when returning
     * from the guide screen.
     */
    private var currentP: Long = 0L

    override fun initActionBar() {
        ImmersionBar.with(this).transparentBar().init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the "list" extra is missing.
        actionDicList = intent.getParcelableArrayListExtra("list")!!
        // initPlayer must run first, because it sets guidUrl, which initVideo passes to the option
        // builder as the URL.
        initPlayer()
        initVideo()
        // Hands the whole list to the player, starting at index 0.
        binding.player.setUp(actionDicList, true, 0)
        initClick()


        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (isPlay && GSYVideoManager.instance().isPlaying) {
                    // Post-increment, so the first counted tick shows 0 and leaves miao at 1.
                    // After three counted ticks the label reads 2.
                    val i = miao++
                    Log.i("", "-------miao1-----" + i)
                    // TimerTask runs on the timer's own thread, so the label update is posted to
                    // the UI thread.
                    runOnUiThread { binding.tvTime.text = TimeUtil.second2Time(i) }
                }

            }

        }, 1000, 1000)
        binding.player.currentPlayer.startPlayLogic()
        // One second after the start call, playback is resumed if the player is sitting in the
        // pause state.
        Handler().postDelayed({
            if (binding.player.currentState == CURRENT_STATE_PAUSE) {
                binding.player.onVideoResume()
            }
        }, 1000)
    }


    private fun initPlayer() {
        // With an empty list the labels keep their layout defaults and guidUrl stays empty.
        if (actionDicList.size > 0) {
            // One item hides the counter and the guide button. Otherwise the counter starts at 1,
            // for example "1/3" for three items.
            if (actionDicList.size == 1) {
                binding.tvNum.visibility = View.GONE
                binding.tvGuide.visibility = View.GONE
            } else {
                binding.tvNum.visibility = View.VISIBLE
                binding.tvNum.text = "1/${actionDicList.size}"
                binding.tvGuide.visibility = View.VISIBLE
            }
            binding.tvName.text = actionDicList[0].actionName
            guidUrl = actionDicList[0].guideUrl
        }
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvGuide.setOnClickListener {
            // With no guide URL only a toast is shown, and counting and playback are left alone.
            if (!guidUrl.isNullOrEmpty()) {
                // Stops the seconds counter before posting TimePauseDoingEvent(false) and leaving
                // for the guide screen.
                isPlay = false
                mBus.post(TimePauseDoingEvent(false))
                ArrayList<ActionDic>().add(
                    ActionDic(
                        binding.tvName.text.toString() + "动作详解",
                        "",
                        0,
                        0,
                        guidUrl!!,
                        ""
                    )
                )
                // The result comes back through videoDetailLauncher.
                videoDetailLauncher.launch(Intent(this, VideoPlayActivity::class.java).apply {
                    putExtra("name", binding.tvName.text.toString() + "动作详解")
                    putExtra("guidUrl", guidUrl)
                })
            } else {
                ToastUtil.showToast("无动作详解")
            }
        }
    }

    protected var orientationUtils: OrientationUtils? = null
    fun initVideo() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        try {
            // Disabling the utility stops sensor rotation. The fullscreen button below still
            // rotates on demand.
            orientationUtils = OrientationUtils(this, binding.player, null)
            //不需要屏幕旋转，还需要设置
            orientationUtils!!.isEnable = false
            // Rotates to landscape only if not already landscape, then enters window fullscreen.
            binding.player.fullscreenButton?.setOnClickListener {
                //旋转方向
                if (orientationUtils!!.isLand != 1) {
                    //直接横屏
                    orientationUtils!!.resolveByClick()
                }
                binding.player.startWindowFullscreen(it.context, true, true)
            }
            // Reads index 0, so an empty list throws here and ends in the catch toast.
            binding.player.loadCoverImage(actionDicList[0].videoCover)
            binding.player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                currentP = currentPosition
            }
            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setUrl(guidUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(this@VideoListPlayActivity)
                .build(binding.player)
        } catch (e: Exception) {
            // Any failure during player setup is only reported by a toast, and the rest of the
            // builder chain is skipped.
            ToastUtil.showToast("未知错误")
        }

    }


    override fun onBackPressed() {
        // Rotates back to portrait first. If the player was in window fullscreen, leaving it
        // consumes the back press.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("暂停播放")
        binding.player.currentPlayer.onVideoPause()
        // Stays true until the activity resumes while playing, or the guide screen returns
        // RESULT_OK. While it is set, configuration changes are not forwarded to the player.
        orientationUtils?.setIsPause(true)
        // Stays true until the activity resumes while playing, or the guide screen returns
        // RESULT_OK. While it is set, configuration changes are not forwarded to the player.
        isPause = true
    }


    override fun onResume() {
        super.onResume()
        // Resumes only when playback had actually started, so a pause before the video is prepared
        // does not force a resume.
        if (isPause && isPlay) {
            binding.player.currentPlayer.onVideoResume()
            orientationUtils?.setIsPause(false)
            isPause = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its task from touching the binding after the activity is
        // gone.
        timer?.cancel()
        binding.player.currentPlayer.release();
        orientationUtils?.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            LogUtils.e("onConfigurationChanged")
            binding.player.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        LogUtils.e("onStartPrepared  播放状态=${binding.player.currentState}")
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        LogUtils.e("onPrepared  播放状态=${binding.player.currentState}")
        // Keeps sensor rotation off once the video is ready, and marks playback as running so the
        // counter starts.
        orientationUtils!!.isEnable = false
        isPlay = true
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickStartIcon  播放状态=${binding.player.currentState}")
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickStartError")
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickStop  播放状态=${binding.player.currentState}")
        isPlay = false
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickResume  播放状态=${binding.player.currentState}")
        isPlay = true
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickResumeFullscreen")
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickSeekbar")
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickSeekbarFullscreen")
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        LogUtils.e("onAutoComplete")
        // Shows the llDown view, then a background thread waits two seconds and finishes with
        // RESULT_OK.
        binding.llDown.visibility = View.VISIBLE
        Thread {
            try {
                Thread.sleep(2000)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        LogUtils.e("onComplete")
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        LogUtils.e("onPlayError")
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        LogUtils.e("onClickStartThumb")
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    @Subscribe
    fun onVideoPlayEvent(event: VideoPlayEvent) {
        // The position is zero-based, so position 2 in a list of 5 shows "3/5".
        binding.tvNum.text = (event.position + 1).toString() + "/" + actionDicList.size

        binding.tvName.text = actionDicList[event.position].actionName
        // Later guide taps open this item's guide instead of the first one's.
        guidUrl = actionDicList[event.position].guideUrl
        // Unlike initPlayer, visibility here depends only on whether this item has a guide URL,
        // not on the list size.
        if (actionDicList[event.position].guideUrl.isNullOrEmpty()) {
            binding.tvGuide.visibility = View.GONE
        } else {
            binding.tvGuide.visibility = View.VISIBLE
        }
        // Shows the item's own duration. While counting is active, the next timer tick overwrites
        // it with the counter.
        binding.tvTime.text = TimeUtil.second2Time(actionDicList[event.position].videoTime)
        binding.player.loadCoverImage(actionDicList[event.position].videoCover)

        isPlay = true
    }

    @Subscribe
    fun onHeartNumEvent(event: HeartNumEvent) {
        binding.tvHeart.text = event.rate.toString()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val videoDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Resumes from the position saved before leaving, clears isPause so rotations
                    // are forwarded again, and posts TimePauseDoingEvent(true) to match the
                    // earlier false. Any other result code leaves isPlay false, so the counter
                    // stays frozen.
                    binding.player.setSeekOnStart(currentP)
                    binding.player.startPlayLogic()
                    isPause = false
                    isPlay = true
                    mBus.post(TimePauseDoingEvent(true))
                }
            }
        }
}
