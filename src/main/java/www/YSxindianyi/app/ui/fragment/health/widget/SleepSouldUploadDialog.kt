/*
 * A full-screen DialogFragment that plays a bundled raw video on a loop on a SurfaceView and
 * closes when the ll view is tapped. onCreateView builds the view and calls initMedia, which
 * creates the MediaPlayer, prepares it synchronously and starts it once prepared. The player's
 * display is attached only when the surface is created, and the player is released in
 * onDestroyView. The window style is set in onCreate, window flags in onCreateView and full-screen
 * size in onResume.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import www.YSxindianyi.app.R

class SleepSouldUploadDialog : DialogFragment() {
    private lateinit var surfaceView: SurfaceView
    /**
     * Created in initMedia during onCreateView and released in onDestroyView; the !! uses depend
     * on it being set in between.
     */
    private var player:MediaPlayer?=null
    private var progressBar:ContentLoadingProgressBar?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens before onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, and requestFeature has to run before DialogFragment sets
        // the dialog's content, which happens only after onCreateView returns.
        val window = dialog!!.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
            // FLAG_NOT_FOCUSABLE keeps the window from taking input focus, so key and keyboard
            // input go to the window behind it.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        this.isCancelable = true
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        var root = inflater.inflate(R.layout.fragment_upload_sloud, container, false) as LinearLayout
        root.findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }
        surfaceView = root.findViewById(R.id.surface_view)
        initMedia()
        return root
    }

    /**
     * Size is applied after the dialog has been shown in onStart, so the window fills the screen
     * whatever size the style gives it.
     */
    override fun onResume() {
        super.onResume()
        val dialog = this.dialog
        val window = dialog!!.window
        window?.let {
            val lp = it.attributes
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
    }
    private fun initMedia() {
        val holder = surfaceView.holder
        // surfaceCreated fires after the view is attached, which comes after initMedia has
        // assigned player, so the player is non-null when the display is attached.
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player!!.setDisplay(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }

        })
        //设置一直亮屏
        holder.setKeepScreenOn(true)
        //初始化mediaPlayer
        player = MediaPlayer()
        player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // The listener starts playback once prepare() below completes, and the isPlaying check
        // avoids a second start.
        player!!.setOnPreparedListener {
            if (!player!!.isPlaying) {
                player!!.start()
            }
        }
        // The descriptor can be closed right after setDataSource returns, since MediaPlayer holds
        // its own reference.
        val afd = resources.openRawResourceFd(R.raw.video_connect_bed)
        player!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        // Fills the whole surface and crops the video's edges rather than letterboxing it.
        player!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        //循环播放
        player!!.setLooping(true)
        // Blocks until the video is ready and throws if the raw resource cannot be prepared.
        player!!.prepare()

    }

    /**
     * Stops the player only if it is still playing, then releases it to free the decoder; the
     * field is not cleared afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (player!!.isPlaying){
            player!!.stop()
        }
        player!!.release()
    }
}
