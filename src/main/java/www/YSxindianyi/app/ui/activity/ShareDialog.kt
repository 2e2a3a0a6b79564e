/*
 * Shows the share layout as a full-width panel pinned to the bottom edge and hands the tapped row
 * to whoever listens on the bus; the panel itself does no sharing. onCreateView wires the rows,
 * onStart sizes the window, and share closes the panel before posting.
 */
package www.YSxindianyi.app.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.FragmentShareDialogBinding
import www.YSxindianyi.app.event.ShareEvent

/**
 * Bottom share panel. The choice is posted as a ShareEvent: 1 WeChat, 2 Moments, 3 an emergency
 * contact by SMS; cancel posts nothing.
 */
class ShareDialog(val mBus: AndroidBus = MyApplication.getInstance().mBus) : DialogFragment() {

    override fun getTheme() = R.style.BottomPopStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentShareDialogBinding.inflate(inflater, container, false)
        binding.llChat.setOnClickListener { share(1) }
        binding.llChatF.setOnClickListener { share(2) }
        binding.llPeople.setOnClickListener { share(3) }
        binding.llNo.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Dismisses first and then posts the type unchanged, so the receiver of ShareEvent decides
     * what each value does.
     */
    private fun share(type: Int) {
        dismiss()
        mBus.post(ShareEvent(type))
    }

    /**
     * Window settings go here because the dialog and its window exist by onStart. The transparent
     * background lets the layout's own shape show, and WRAP_CONTENT keeps the panel at its
     * content's height.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogShareAnimation)
        }
    }
}
