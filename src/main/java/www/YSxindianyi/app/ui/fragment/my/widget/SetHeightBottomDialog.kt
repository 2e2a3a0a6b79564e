/*
 * A bottom sheet for the height that passes its layout's views and the current value to
 * initEditSheet, along with a rule that turns the text into MySetHeightEvent.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentSetHeightBinding
import www.YSxindianyi.app.event.MySetHeightEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Edits the height in whole centimetres (the field shows it without "CM").
 */
class SetHeightBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus, var height: String = "") :
    BaseBottomSheetDialogFragment<FragmentSetHeightBinding>() {

    /**
     * Called by the base class's onCreateView, and the result is what binding returns afterwards.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetHeightBinding {
        return FragmentSetHeightBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The text arrives already trimmed. toIntOrNull accepts only whole numbers, so "175"
            // posts MySetHeightEvent(175), while "175.5", "" or "abc" give null, which shows the
            // hint and keeps the sheet open.
            initEditSheet(mBus, etName, tvReset, tvSave, ivClose, height, "请输入正确的身高！") { it.toIntOrNull()?.let(::MySetHeightEvent) }
        }
    }
}
