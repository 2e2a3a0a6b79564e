/*
 * A plain Dialog that plays the same bundled video on a loop, full width and centred, and closes
 * when ll is tapped. onCreate sets up the window and calls initMedia to create, prepare and start
 * the MediaPlayer. onStop releases the player and sets it to null, and onStart builds a new one
 * when it finds the field null, so the decoder is held only while the dialog is visible.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.LinearLayout
import www.YSxindianyi.app.R

class SleepUploadSouldDialog(context: Context) :
    Dialog(context) {
    private lateinit var surfaceView: SurfaceView
    /**
     * Non-null while the dialog is started; null after onStop, and that null is the signal onStart
     * uses to rebuild the player.
     */
    private var player:MediaPlayer?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_upload_sloud)
        this.setCancelable(true)
        // The transparent background and centre gravity let the layout's own shape float in the
        // middle of the screen at full width.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = layoutParams
        findViewById<LinearLayout>(R.id.ll).setOnClickListener {
            dismiss()
        }
        surfaceView = findViewById(R.id.surface_view)
        initMedia()
    }

    /**
     * On the first start onCreate has already built the player, so nothing is done; after a stop,
     * initMedia runs again on the same surfaceView.
     */
    override fun onStart() {
        super.onStart()
        if (player == null) {
            initMedia()
        }
    }

    /**
     * Releasing the player and setting it to null frees the decoder while the dialog is hidden and
     * tells onStart to make a new player.
     */
    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }

    private fun initMedia() {
        val holder = surfaceView.holder
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Attaches the current player to the surface once the surface exists; if this
                // fires while player is null it throws.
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

        player!!.setOnPreparedListener {
            if (!player!!.isPlaying) {
                player!!.start()
            }
        }
        // A Dialog has no resources of its own, so the raw video is opened through its context;
        // the descriptor can be closed once setDataSource returns.
        val afd = context.resources.openRawResourceFd(R.raw.video_connect_bed)
        player!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
        player!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        //循环播放
        player!!.setLooping(true)
        // Synchronous prepare: it throws on failure, and on success the prepared listener above
        // starts looping playback.
        player!!.prepare()

    }
}
