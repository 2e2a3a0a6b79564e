/*
 * A bottom sheet with two choices that hands its close button and both rows to initChoiceSheet,
 * using the MySetSexEvent constructor as the event.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentSetSexBinding
import www.YSxindianyi.app.event.MySetSexEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Picks the sex: 男 posts MySetSexEvent(0), 女 MySetSexEvent(1).
 */
class SetSexBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus) :
    BaseBottomSheetDialogFragment<FragmentSetSexBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetSexBinding {
        return FragmentSetSexBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The argument order decides the value: llNan is first and posts 0, and llNv is second
            // and posts 1. Swapping the arguments would swap the meanings.
            initChoiceSheet(mBus, ivClose, llNan, llNv, ::MySetSexEvent)
        }
    }
}
