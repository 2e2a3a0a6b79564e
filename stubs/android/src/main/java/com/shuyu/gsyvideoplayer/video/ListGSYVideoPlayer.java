// Stands in for GSYVideoPlayer's ListGSYVideoPlayer: a standard player as laid out in a binding.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {
    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
