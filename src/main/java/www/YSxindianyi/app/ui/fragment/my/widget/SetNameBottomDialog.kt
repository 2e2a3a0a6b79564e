package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.databinding.FragmentSetNameBinding
import www.YSxindianyi.app.event.MySetNameEvent
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Edits the name; save posts MySetNameEvent with the trimmed text, which must not be empty.
 */
class SetNameBottomDialog constructor(val mBus: AndroidBus, var name: String) :
    BaseBottomSheetDialogFragment<FragmentSetNameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetNameBinding {
        return FragmentSetNameBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            initEditSheet(etName, tvReset, tvSave, ivClose, name) {
                if (it.isEmpty()) {
                    ToastUtil.showToast("请输入姓名！")
                } else {
                    mBus.post(MySetNameEvent(it))
                }
                it.isNotEmpty()
            }
        }
    }
}

/**
 * The one-field form of the name, height and weight sheets (SetAgeBottomDialog has its own):
 * the field starts with value, reset clears it, close dismisses, and save hands the trimmed text
 * to onSave, which posts it and returns true to close the sheet, or returns false to keep it.
 */
internal fun DialogFragment.initEditSheet(
    et: EditText,
    reset: View,
    save: View,
    close: View,
    value: String,
    onSave: (String) -> Boolean
) {
    et.setText(value)
    reset.setOnClickListener { et.setText("") }
    close.setOnClickListener { dismiss() }
    save.setOnClickListener {
        if (onSave(et.text.toString().trim())) dismiss()
    }
}
