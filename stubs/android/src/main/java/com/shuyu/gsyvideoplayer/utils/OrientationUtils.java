// Stands in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back on request (it listens to no sensor).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private int land;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, Object option) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setIsPause(boolean pause) {
    }

    /**
     * Only 0 or 1 here; the library also gives 2 for reverse landscape.
     */
    public int getIsLand() {
        return land;
    }

    public void resolveByClick() {
        land = 1 - land;
        activity.setRequestedOrientation(land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void backToProtVideo() {
        if (land == 1) resolveByClick();
    }

    public void releaseListener() {
    }
}
