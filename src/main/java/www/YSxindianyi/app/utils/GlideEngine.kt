/*
 * Sends the image loads of PictureSelector and of the app through Glide, and each load is tied to
 * the target ImageView's lifecycle. The object holds no state, so createGlideEngine hands every
 * caller the same instance.
 */
package www.YSxindianyi.app.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

/**
 * Glide图片加载: PictureSelector's image engine and the screens' image loads
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun loadImage(context: Context?, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    override fun loadImage(context: Context?, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        // override caps the decoded size at the maxWidth × maxHeight that the picker requests.
        Glide.with(imageView).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /**
     * Album covers reuse the grid thumbnail settings.
     */
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView) = loadGridImage(context, url, imageView)

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView) {
        // Grid thumbnails decode at 200 × 200 px and are cropped to fill the cell.
        Glide.with(imageView).load(url).override(200, 200).centerCrop().into(imageView)
    }

    /**
     * 圆形图片, or rounded corners of radius px
     */
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView, radius: Int = 0) {
        // CenterCrop runs first, so the circle or the corners cut an image that already fills the
        // view. A radius of 0 or less gives a circle, and radius 12 rounds the corners by 12 px.
        Glide.with(imageView).load(url).transform(CenterCrop(), if (radius > 0) RoundedCorners(radius) else CircleCrop()).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * Created eagerly when the companion loads, and the private constructor keeps it the only
         * instance.
         */
        private val instance = GlideEngine()

        fun createGlideEngine() = instance
    }
}
