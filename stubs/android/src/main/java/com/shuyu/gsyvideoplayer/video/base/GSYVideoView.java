// Stands in for GSYVideoPlayer's GSYVideoView: player controls (from getLayoutId() when it inflates, else built in code) over the platform MediaPlayer that GSYVideoManager holds for the player playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mCache;
    protected boolean mHadPlay;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected long mSaveChangeViewTIme;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected ViewGroup mThumbImageViewLayout;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected TextView mTitleTextView;
    String mUrl;
    String mTitle;
    boolean mIfCurrentIsFullscreen;
    long mSeekOnStart;
    View mBackButton;
    View mFullscreenButton;
    VideoAllCallBack mVideoAllCallBack;
    GSYVideoProgressListener mProgressListener;
    private final Runnable mTick = this::tick;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    /**
     * Returns 0 in this stub, so inflating it throws Resources.NotFoundException and init builds
     * the controls in code. In GSYVideoPlayer this method is abstract, and every player supplies
     * its own layout.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        try {
            inflate(context, getLayoutId(), this);
        } catch (Resources.NotFoundException e) {
            // no such layout: the controls are built below
        }
        mThumbImageViewLayout = (ViewGroup) find("thumb", new FrameLayout(context), -1, Gravity.NO_GRAVITY);
        mStartButton = find("start", image(context, android.R.drawable.ic_media_play), -2, Gravity.CENTER);
        mLoadingProgressBar = find("loading", new ENDownloadView(context), 120, Gravity.CENTER);
        mTitleTextView = (TextView) find("title", new TextView(context), -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBackButton = find("back", image(context, android.R.drawable.ic_menu_revert), -2, Gravity.TOP | Gravity.START);
        mFullscreenButton = find("fullscreen", image(context, android.R.drawable.ic_menu_zoom), -2, Gravity.BOTTOM | Gravity.END);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        mStartButton.setOnClickListener(v -> clickStart());
    }

    private View find(String name, View fallback, int size, int gravity) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null) addView(view = fallback, new LayoutParams(size, size, gravity));
        return view;
    }

    private static ImageView image(Context context, int drawable) {
        ImageView view = new ImageView(context);
        view.setImageResource(drawable);
        return view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    /**
     * cachePath is ignored in this stub, and mCache is only stored and copied, unlike
     * GSYVideoPlayer, which keeps the path for playing while caching.
     */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener != null) manager.listener.onCompletion();
        manager.listener = this;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        try {
            manager.prepare(mUrl);
        } catch (IOException | RuntimeException e) {
            onError(0, 0);
        }
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        startAfterPrepared();
    }

    protected void startAfterPrepared() {
        mHadPlay = true;
        GSYVideoManager.instance().start(mSeekOnStart);
        mSeekOnStart = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    private void tick() {
        if (mCurrentState != CURRENT_STATE_PLAYING || GSYVideoManager.instance().listener != this) return;
        long position = GSYVideoManager.instance().getCurrentPosition(), duration = getDuration();
        // The second argument, the buffered progress, is always 0 in this stub, unlike
        // GSYVideoPlayer, which passes the buffered percentage.
        if (mProgressListener != null) mProgressListener.onProgress(duration > 0 ? position * 100 / duration : 0, 0, position, duration);
        postDelayed(mTick, 1000);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        GSYVideoManager.instance().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        GSYVideoManager.instance().start(0);
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener != this) return;
        manager.listener = null;
        manager.releaseMediaPlayer();
        onCompletion();
    }

    private void clickStart() {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickStopFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickStop(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickResumeFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickResume(mUrl, mTitle, this);
        } else {
            if (cb != null) cb.onClickStartIcon(mUrl, mTitle, this);
            prepareVideo();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) onClickUiToggle(e);
        return true;
    }

    protected void onClickUiToggle(MotionEvent e) {
        boolean shown = mStartButton.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (shown) changeUiToPrepareingClear();
            else changeUiToPreparingShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) changeUiToClear();
            else if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
            else changeUiToPauseShow();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) changeUiToCompleteClear();
            else changeUiToCompleteShow();
        }
    }

    // the stand-in has no drag gestures: the fullscreen drag hook only exists for subclasses
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mTick);
        if (state == CURRENT_STATE_NORMAL) changeUiToNormal();
        else if (state == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
            postDelayed(mTick, 1000);
        } else if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        else if (state == CURRENT_STATE_AUTO_COMPLETE) changeUiToCompleteShow();
        else if (state == CURRENT_STATE_ERROR) changeUiToError();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void ui(int start, int loading, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToNormal() {
        ui(VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        ui(INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        ui(INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        ui(VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        ui(INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        ui(INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        ui(VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToClear() {
        ui(INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        ui(VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToCompleteClear() {
        ui(INVISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        ui(VISIBLE, INVISIBLE, VISIBLE);
    }

    /**
     * Does nothing in this stub because it registers no network listener, unlike GSYVideoPlayer,
     * which stops its network-state listener here.
     */
    protected void releaseNetWorkState() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        return GSYVideoManager.instance().getDuration();
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
