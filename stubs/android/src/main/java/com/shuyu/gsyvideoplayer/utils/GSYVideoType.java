// Stands in for GSYVideoPlayer's GSYVideoType: the global scale type, accepted without effect since the stand-in draws no video.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;

    public static void setShowType(int type) {
    }
}
