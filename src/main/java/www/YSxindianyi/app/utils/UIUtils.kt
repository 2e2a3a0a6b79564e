package www.YSxindianyi.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.MediaStore

object UIUtils {

    //屏幕密度, kept by MainFragment for the wave views
    private var desitity = 0f

    fun setDesitity(d: Float) {
        desitity = d
    }

    fun getDesitity() = desitity

    fun dp2px(context: Context, dp: Float) = (dp * getScreenDensity(context) + 0.5f).toInt()

    fun px2dp(context: Context, px: Int) = (px / getScreenDensity(context) + 0.5f).toInt()

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun getScreenDensity(context: Context) = context.resources.displayMetrics.density

    /**
     * 静音/取消静音 (the start and login videos play muted)
     */
    fun setAudioSilent(context: Context, silent: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).adjustStreamVolume(
            AudioManager.STREAM_MUSIC, if (silent) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, 0
        )
    }

    /**
     * 网络视频封面 (its first frame); call off the UI thread
     */
    fun getVideoCoverBitmap(url: String) = createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND)

    /**
     * 视频缩略图: kind MINI_KIND is the frame, MICRO_KIND a 96×96 square; null when it can't be read
     */
    fun createVideoThumbnail(url: String, kind: Int): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(url, HashMap())
            val frame = retriever.frameAtTime
            if (frame != null && kind == MediaStore.Images.Thumbnails.MICRO_KIND) ThumbnailUtils.extractThumbnail(frame, 96, 96) else frame
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
