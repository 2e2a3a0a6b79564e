// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer: a fullscreen copy of the player laid over the activity's content, carrying its state there and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    private GSYBaseVideoPlayer mSmall;
    private GSYBaseVideoPlayer mFull;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFull != null ? mFull : this;
    }

    /**
     * The argument is ignored in this stub, unlike GSYVideoPlayer, which keeps the flag to decide
     * whether fullscreen creates an OrientationUtils for rotation.
     */
    public void setNeedOrientationUtils(boolean need) {
    }

    /**
     * actionBar and statusBar are ignored in this stub, unlike GSYVideoPlayer, which hides the
     * support action bar and the status bar when they are true.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mSmall = this;
        mFull = full;
        cloneParams(this, full);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener == this) manager.listener = full;
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(full, -1, -1);
        full.setStateAndUi(full.mCurrentState);
        full.mBackButton.setOnClickListener(v -> full.onBackFullscreen());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    public void onBackFullscreen() {
        mSmall.resolveNormalVideoShow(this, (ViewGroup) getParent(), (GSYVideoPlayer) this);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        vp.removeView(oldF);
        mFull = null;
        cloneParams(gsyVideoPlayer, this);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener == gsyVideoPlayer) manager.listener = this;
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mHadPlay = from.mHadPlay;
        to.mMapHeadData = from.mMapHeadData;
        to.mCurrentState = from.mCurrentState;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mProgressListener = from.mProgressListener;
        to.mTitleTextView.setText(from.mTitle);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (mFull != null) mFull.onBackFullscreen();
        } else if (mFull == null && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        }
    }
}
