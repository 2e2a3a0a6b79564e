package www.YSxindianyi.app.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import www.YSxindianyi.app.R

/**
 * The single-video player of the guide screens, in the layout view_video_player. The
 * (Context, Boolean) constructor is the one the player uses for its fullscreen copy.
 */
class GSYVideoPlayerLi : StandardGSYVideoPlayer {
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.view_video_player
    }
}
