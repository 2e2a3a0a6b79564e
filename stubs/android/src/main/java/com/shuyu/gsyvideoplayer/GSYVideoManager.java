// Stands in for GSYVideoPlayer's GSYVideoManager: the platform MediaPlayer that plays for the player holding the playback, and leaving fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.IOException;

public class GSYVideoManager {
    public static final int FULLSCREEN_ID = View.generateViewId();
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    public GSYVideoView listener;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYVideoView getPlayer() {
        return listener;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    /** Releases the MediaPlayer before and prepares url on a new one; its events go to the player then holding the playback. */
    public void prepare(String url) throws IOException {
        releaseMediaPlayer();
        if (TextUtils.isEmpty(url)) throw new IOException("no URL");
        // Always the platform MediaPlayer here; the library can run other player kernels instead.
        MediaPlayer mp = mediaPlayer = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (listener != null) listener.onPrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (listener != null) listener.onAutoCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mp.setDataSource(url);
        mp.prepareAsync();
    }

    public void start(long seekTo) {
        if (!prepared) return;
        if (seekTo > 0) mediaPlayer.seekTo((int) seekTo);
        mediaPlayer.start();
    }

    public void pause() {
        if (prepared) mediaPlayer.pause();
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    public static boolean backFromWindowFull(Context context) {
        View full = ((Activity) context).findViewById(FULLSCREEN_ID);
        if (full == null) return false;
        ((GSYBaseVideoPlayer) full).onBackFullscreen();
        return true;
    }
}
