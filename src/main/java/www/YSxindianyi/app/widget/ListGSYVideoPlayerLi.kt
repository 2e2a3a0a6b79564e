/*
 * Extends a standard GSY video player so one view plays an ordered list of ActionDic entries, each
 * giving a url and an action name used as the title. The list-aware setUp stores the list and
 * index, shows or hides the previous/next buttons and hands the chosen entry to the base
 * single-url setUp. playNext and playPre move the index, re-run that setUp without a state change,
 * restart playback and post a VideoPlayEvent with the new index on the application bus.
 * cloneParams copies the list, index and currentPosition into the fullscreen player, and the
 * changeUiTo* overrides set the visibility of the llPlay row, the start button and the thumbnail
 * for each player state.
 */
package www.YSxindianyi.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import java.io.File

import me.hgj.jetpackmvvm.bus.AndroidBus

import moe.codeest.enviews.ENDownloadView

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.event.VideoPlayEvent
import www.YSxindianyi.app.model.bean.ActionDic
import www.YSxindianyi.app.utils.ToastUtil

open class ListGSYVideoPlayerLi : StandardGSYVideoPlayer {
    /**
     * Bound to the thumbImage view in init and filled by loadCoverImage; reading it before init
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var mCoverImage: ImageView
    // init runs in the base constructor, before any initializer here, so isList is kept as its
    // negation, whose field is already false (a list player) then.
    private var notList = false
    /**
     * When false, init starts playback at once; when true, onAutoCompletion moves on to the next
     * entry instead of finishing.
     */
    var isList: Boolean
        get() = !notList
        set(value) {
            notList = !value
        }
    /**
     * ivPre and ivNest are shown only when the list has more than one entry; the click handlers
     * for both are attached in initClick.
     */
    lateinit var  ivPre:ImageView
    lateinit var ivNest:ImageView
    lateinit var llPlay: LinearLayout
    /**
     * Only stored and read through its accessors and carried into the fullscreen player by
     * cloneParams; playback in this class never updates it.
     */
    private var currentPosition = 0L
    /**
     * Taken from the application instance when the view is constructed; playNext and playPre post
     * the new index on it.
     */
    var mBus: AndroidBus = MyApplication.getInstance().mBus

    /**
     * Empty until a list setUp runs, so methods that index it with mPlayPosition need that setUp
     * first.
     */
    private var mUriList: List<ActionDic> = ArrayList()
    /**
     * Index of the entry now loaded, kept within 0..mUriList.size-1 by setUp's lookup and by the
     * bounds checks in playNext and playPre.
     */
    private var mPlayPosition = 0;
    private var isPlay = false;
    private var isPause = false;

    /**
     * Protected accessors let subclasses read and replace the list, index and play/pause flags;
     * nothing in this class reads isPlay or isPause.
     */
    protected fun getMUriList(): List<ActionDic> {
        return mUriList
    }

    protected fun setMUriList(mUriList: List<ActionDic>) {
        this.mUriList = mUriList
    }

    protected fun getMPlayPosition(): Int {
        return mPlayPosition
    }

    protected fun setMPlayPosition(playPosition: Int) {
        mPlayPosition = playPosition
    }

    protected fun isPlay(): Boolean {
        return isPlay
    }

    protected fun setPlay(play: Boolean) {
        isPlay = play
    }

    protected fun isPause(): Boolean {
        return isPause
    }

    protected fun setPause(pause: Boolean) {
        isPause = pause
    }

    fun getCurrentPosition():Long{
        return currentPosition
    }
    fun setCurrentPosition(position:Long){
        currentPosition=position
    }
    /**
     * Each constructor defers to the base, which calls init, so the view bindings exist once
     * construction returns.
     */
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    /**
     * super.init inflates the layout from getLayoutId, so the findViewById lookups must follow it,
     * and initClick must follow the lookups because it uses ivPre and ivNest.
     */
    override fun init(context: Context) {
        super.init(context)
        mCoverImage = findViewById<View>(R.id.thumbImage) as ImageView
        ivPre=findViewById(R.id.iv_pre)
        ivNest=findViewById(R.id.iv_last)
        llPlay=findViewById(R.id.ll_play)

        // The thumbnail layout is made visible for a state of -1, normal or error, the states
        // where no frame is on screen.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        initClick()
        if (!isList) {
            startPlayLogic()
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    /**
     * Each button checks the bounds itself so it can show a toast; with 3 entries at index 2, next
     * shows the last-item toast and playNext is not called.
     */
    private fun initClick() {
        ivPre.setOnClickListener {
            if (mPlayPosition>0){
                playPre()
            }else{
                ToastUtil.showToast("已是第一个！")
            }
        }
        ivNest.setOnClickListener {
            if (mPlayPosition<mUriList.size-1){
                playNext()
            }else{
                ToastUtil.showToast("已是最后一个！")
            }
        }
    }

    /**
     * Playing and error both show the pause icon, every other state shows the play icon; nothing
     * changes unless mStartButton is an ImageView.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.icon_video_pause)
            } else {
                imageView.setImageResource(R.drawable.icon_video_play)
            }
        }
    }
    /**
     * The shorter overloads fill in defaults, a null cache path and an empty header map, and all
     * end in the protected setUp with changeState true.
     */
    open fun setUp(
        url: List<ActionDic>,
        cacheWithPlay: Boolean,
        position: Int
    ): Boolean {
        return setUp(url, cacheWithPlay, position,null, HashMap())
    }

    open fun setUp(
        url: List<ActionDic>,
        cacheWithPlay: Boolean,
        position: Int,
        cachePath: File?
    ): Boolean {
        return setUp(url, cacheWithPlay, position,cachePath, HashMap())
    }

    open fun setUp(
        url: List<ActionDic>,
        cacheWithPlay: Boolean,
        position: Int,
        cachePath: File?,
        mapHeadData: Map<String, String>
    ): Boolean {

        return setUp(url, cacheWithPlay, position,cachePath, mapHeadData, true)
    }

    /**
     * position must index into url: an empty list or an out-of-range position makes url[position]
     * throw. The entry's actionName goes to the base setUp as its title and is also written to the
     * title view when not empty; the base result is returned.
     */
    protected open fun setUp(
        url: List<ActionDic>,
        cacheWithPlay: Boolean,
        position: Int,
        cachePath: File?,
        mapHeadData: Map<String, String>,
        changeState: Boolean
    ): Boolean {
        mUriList = url
        if (mUriList.size>1){
            ivPre.visibility=VISIBLE
            ivNest.visibility= VISIBLE
        }else{
            ivPre.visibility=GONE
            ivNest.visibility= GONE
        }
        mPlayPosition = position
        mMapHeadData = mapHeadData
        val dic = url[position]
        val setUp = setUp(dic.url, cacheWithPlay, cachePath, dic.actionName, changeState)
        if (!TextUtils.isEmpty(dic.actionName) && mTitleTextView != null) {
            mTitleTextView.text = dic.actionName
        }
        return setUp
    }



    /**
     * Both players are cast to this class, so from and to must be ListGSYVideoPlayerLi; the list
     * reference is assigned, so both players hold the same list object.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        val sf = from as ListGSYVideoPlayerLi
        val st = to as ListGSYVideoPlayerLi
        st.mPlayPosition = sf.mPlayPosition
        st.mUriList = sf.mUriList
        st.currentPosition=sf.currentPosition
    }

    /**
     * Copies the current entry's title into the new fullscreen player; when the base returns null,
     * nothing is set and null is returned.
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        if (gsyBaseVideoPlayer != null) {
            val sampleVideo = gsyBaseVideoPlayer as ListGSYVideoPlayerLi
            val dic = mUriList[mPlayPosition]
            if (!TextUtils.isEmpty(dic.actionName) && mTitleTextView != null) {
                sampleVideo.mTitleTextView.text = dic.actionName
            }
        }
        return gsyBaseVideoPlayer
    }

    /**
     * Rewrites the title from the current entry before the base restores the normal view.
     */
    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        val sampleVideo = gsyVideoPlayer as ListGSYVideoPlayerLi
        val dic = mUriList[mPlayPosition]
        if (!TextUtils.isEmpty(dic.actionName) && mTitleTextView != null) {
            mTitleTextView.text = dic.actionName
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
    }

    override fun onCompletion() {
        // The network state is released before the index check, so it happens on both paths.
        releaseNetWorkState()
        // Skip the base completion handling while the position is inside the list
        if (mPlayPosition < mUriList.size) {
            return
        }
        super.onCompletion()
    }

    /**
     * In list mode, completion advances; with 3 entries at index 2 playNext returns false and the
     * base completion runs, as it does whenever isList is false.
     */
    override fun onAutoCompletion() {
        if (isList) {
            if (playNext()) {
                return
            }
        }
        super.onAutoCompletion()
    }

    override fun prepareVideo() {
        super.prepareVideo()
        // Once a video has been played, later prepares show the loading view and start its
        // animation when it is an ENDownloadView.
        if (mHadPlay && mPlayPosition < mUriList.size) {
            setViewShowState(mLoadingProgressBar, View.VISIBLE)
            if (mLoadingProgressBar is ENDownloadView) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    /**
     * With 3 entries, index 1 becomes 2 and true is returned; at index 2 nothing changes and false
     * is returned. setUp reuses the cache flag and headers of the previous setUp but a null cache
     * path, with changeState false, and the event is posted after playback is started.
     */
    fun playNext(): Boolean {
        if (mPlayPosition < mUriList.size - 1) {
            mPlayPosition++
            val dic = mUriList[mPlayPosition]
            mSaveChangeViewTIme = 0
            setUp(mUriList, mCache, mPlayPosition, null,mMapHeadData, false)
            if (!TextUtils.isEmpty(dic.actionName) && mTitleTextView != null) {
                mTitleTextView.text = dic.actionName
            }
            startPlayLogic()

            mBus.post(VideoPlayEvent(mPlayPosition))
            return true
        }
        return false
    }

    /**
     * Mirror of playNext with a lower bound of 0: index 2 becomes 1, while index 0 returns false
     * and leaves the player untouched.
     */
    fun playPre(): Boolean {

        if (mPlayPosition > 0) {
            mPlayPosition--
            val dic = mUriList[mPlayPosition]
            mSaveChangeViewTIme = 0
            setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData,false)
            if (!TextUtils.isEmpty(dic.actionName) && mTitleTextView != null) {
                mTitleTextView.text = dic.actionName
            }
            startPlayLogic()
            mBus?.post(VideoPlayEvent(mPlayPosition))
            return true
        }
        return false
    }

    fun loadCoverImage(url: String) {
        // Loading through the application context ties the Glide request to the application
        // lifecycle rather than to an activity.
        Glide.with(context.applicationContext).load(url).into(mCoverImage)
    }

    /**
     * llPlay is removed from layout, and the start button ends up visible because the second call
     * overrides the first.
     */
    override fun hideAllWidget() {
        setViewShowState(llPlay, GONE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
    }

    /**
     * The row and start button are shown before the base toggle handling runs.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        Log.i("", "-----onClickUiToggle-----")
        super.onClickUiToggle(e)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        Log.i("", "-----changeUiToPreparingShow-----")
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        Log.i("", "-----changeUiToPlayingBufferingShow-----")
    }

    /**
     * Replaces the base handling without calling it: thumbnail, row and button are all hidden
     * while preparing.
     */
    override fun changeUiToPrepareingClear() {
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, INVISIBLE)

        setViewShowState(mStartButton, INVISIBLE)
    }

    /**
     * Like the other clear states, it skips the base call; it refreshes the icon after hiding the
     * controls.
     */
    override fun changeUiToPlayingBufferingClear() {
        Log.i("", "-----changeUiToPlayingBufferingClear-----")
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        updateStartImage()
    }

    override fun changeUiToClear() {
        Log.i("", "-----changeUiToClear-----")
        setViewShowState(llPlay, INVISIBLE)
        setViewShowState(mStartButton,INVISIBLE)
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
    }

    /**
     * On completion the thumbnail returns while the controls stay hidden.
     */
    override fun changeUiToCompleteClear() {
        Log.i("", "-----changeUiToCompleteClear-----")
        setViewShowState(mThumbImageViewLayout as View, VISIBLE)
        setViewShowState(llPlay, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        updateStartImage()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        updateStartImage()
        Log.i("", "-----changeUiToPlayingShow-----")
    }

    /**
     * After the base starts playback, the row and start button are removed until a tap or state
     * change shows them again.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(llPlay, GONE)
        setViewShowState(mStartButton, GONE)
        Log.i("", "-----startAfterPrepared-----")
    }

    override fun changeUiToPauseShow() {
        Log.i("", "-----changeUiToPauseShow-----")
        setViewShowState(mThumbImageViewLayout as View, INVISIBLE)
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        updateStartImage()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mThumbImageViewLayout as View, VISIBLE)
        updateStartImage()
        Log.i("", "-----changeUiToNormal-----")
    }

    override fun changeUiToCompleteShow() {
        Log.i("", "-----changeUiToCompleteShow-----")
        setViewShowState(mThumbImageViewLayout as View, VISIBLE)
        setViewShowState(llPlay, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        updateStartImage()
    }

    /**
     * Only refreshes the icon, which updateStartImage sets to the pause icon for the error state;
     * no visibility is changed.
     */
    override fun changeUiToError() {
        updateStartImage()
        Log.i("", "-----changeUiToError-----")
    }


    /**
     * The base inflates this layout, and init requires it to contain the thumbImage, iv_pre,
     * iv_last and ll_play views.
     */
    override fun getLayoutId(): Int {
        return R.layout.view_video_list
    }
}
