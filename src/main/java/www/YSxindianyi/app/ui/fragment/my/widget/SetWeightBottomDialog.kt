package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentSetWeightBinding
import www.YSxindianyi.app.event.MySetWeightEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Edits the weight in kilograms (the field shows it without "KG"). The text is posted as typed,
 * and only a number is accepted, since MyInfoFragment turns it into a Double.
 */
class SetWeightBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus, var weight: String = "") :
    BaseBottomSheetDialogFragment<FragmentSetWeightBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetWeightBinding {
        return FragmentSetWeightBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            initEditSheet(mBus, etName, tvReset, tvSave, ivClose, weight, "请输入正确的体重！") { text -> text.toDoubleOrNull()?.let { MySetWeightEvent(text) } }
        }
    }
}
