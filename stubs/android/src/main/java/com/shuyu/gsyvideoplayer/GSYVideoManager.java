// Stands in for GSYVideoPlayer's GSYVideoManager: the player that holds the (simulated) playback, and leaving fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    public static final int FULLSCREEN_ID = View.generateViewId();
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    public GSYVideoView listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYVideoView getPlayer() {
        return listener;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    public static boolean backFromWindowFull(Context context) {
        View full = ((Activity) context).findViewById(FULLSCREEN_ID);
        if (full == null) return false;
        ((GSYBaseVideoPlayer) full).onBackFullscreen();
        return true;
    }
}
