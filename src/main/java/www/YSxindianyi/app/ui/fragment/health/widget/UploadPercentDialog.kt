/*
 * A full-screen progress dialog that the user can't dismiss, showing a progress bar with a
 * percentage label. Code that starts an upload shows it and calls setProgress with each new value,
 * and the same code has to dismiss it, because isCancelable is false. Views are looked up in
 * onCreateView, and the window is sized to the full screen in onResume.
 */
package www.YSxindianyi.app.ui.fragment.health.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import www.YSxindianyi.app.R

class UploadPercentDialog : DialogFragment() {
    /**
     * lateinit, so it is bound only once onCreateView has run; setProgress before that throws.
     */
    private lateinit var progressBar:ContentLoadingProgressBar
    private lateinit var tvPercent:TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomPopStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // No title bar, and FLAG_NOT_FOCUSABLE keeps input focus on the window behind, so only
            // the progress layout appears.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        // Back presses and outside taps cannot close it; the caller must dismiss it when the
        // upload ends.
        this.isCancelable = false
        var root = inflater.inflate(R.layout.fragment_upload_percent, container, false) as LinearLayout
        tvPercent = root.findViewById(R.id.tv_percent)
        progressBar = root.findViewById<ContentLoadingProgressBar>(R.id.progress)
        return root
    }

    /**
     * Full-screen size is reapplied after each resume, once the dialog is showing, so the style's
     * size is overridden.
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
    /**
     * Sets both the bar and the label from the same value: passing 42 puts the bar at 42 and shows
     * "42%". The value is not clamped here, and the call must come after onCreateView.
     */
    fun setProgress(progress:Int){
        progressBar.setProgress(progress)
        tvPercent.text="${progress}%"
    }
}
