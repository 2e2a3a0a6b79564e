/*
 * A full-screen confirmation dialog with Cancel and Sure buttons that forwards each tap to an
 * UploadAgainClickListener and neither dismisses nor decides anything itself. The caller must
 * register the listener with setUploadAgainClickListener before a button can be tapped. The window
 * style is set in onCreate, flags in onCreateView and full-screen size in onResume, as in the
 * other dialog fragments here.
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
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import www.YSxindianyi.app.R

class UploadAgainDialog: DialogFragment() {
    private lateinit var btnCancel: Button
    private lateinit var btnSure:Button
    /**
     * lateinit: a tap before setUploadAgainClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadAgainClickListener:UploadAgainClickListener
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
            it.requestFeature(Window.FEATURE_NO_TITLE)
            // The window doesn't take input focus, so key events and the soft keyboard stay with
            // the window behind it.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        // Back and outside taps are ignored, so the dialog closes only when code calls dismiss,
        // typically from the listener.
        this.isCancelable = false
        var root = inflater.inflate(R.layout.dialog_upload_again, container, false) as LinearLayout
        btnCancel = root.findViewById(R.id.btn_cancel)
        btnSure = root.findViewById(R.id.btn_sure)
        // Both buttons only relay the tap, and the dialog stays visible until the listener or the
        // caller dismisses it.
        btnCancel.setOnClickListener {
            uploadAgainClickListener.uploadCancelClick()
        }
        btnSure.setOnClickListener{
            uploadAgainClickListener.uploadAgainClick()
        }
        return root
    }

    /**
     * Size is applied after the dialog has been shown, so it fills the screen regardless of the
     * size set by BottomPopStyle.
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
     * Replaces any listener set earlier; only the latest one receives clicks.
     */
    fun setUploadAgainClickListener(uploadAgainClickListener: UploadAgainClickListener){
        this.uploadAgainClickListener = uploadAgainClickListener
    }
    /**
     * Callbacks for the dialog's two buttons: uploadAgainClick comes from btn_sure,
     * uploadCancelClick from btn_cancel.
     */
    interface UploadAgainClickListener{
        fun uploadAgainClick()
        fun uploadCancelClick()
    }
}
