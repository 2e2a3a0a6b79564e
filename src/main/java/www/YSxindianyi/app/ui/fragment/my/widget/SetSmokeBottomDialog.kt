/*
 * A bottom sheet with two choices that hands its close button and both rows to initChoiceSheet,
 * using the MySmokeEvent constructor as the event.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentSetSmokeBinding
import www.YSxindianyi.app.event.MySmokeEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Asks for a smoking history: 否 posts MySmokeEvent(0), 是 MySmokeEvent(1).
 */
class SetSmokeBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus) :
    BaseBottomSheetDialogFragment<FragmentSetSmokeBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetSmokeBinding {
        return FragmentSetSmokeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The argument order decides the value: llNo is first and posts 0, and llYes is second
            // and posts 1. Swapping the arguments would swap the answers.
            initChoiceSheet(mBus, ivClose, llNo, llYes, ::MySmokeEvent)
        }
    }
}
