/*
 * A bottom sheet for the name that passes its layout's views and the current name to
 * initEditSheet.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.databinding.FragmentSetNameBinding
import www.YSxindianyi.app.event.MySetNameEvent
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

/**
 * Edits the name; save posts MySetNameEvent with the trimmed text, which must not be empty.
 */
class SetNameBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus, var name: String = "") :
    BaseBottomSheetDialogFragment<FragmentSetNameBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetNameBinding {
        return FragmentSetNameBinding.inflate(inflater, container, false)
    }

    /**
     * binding is filled in onCreateView, which runs before onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // ifEmpty turns an empty entry into null, and since spaces are trimmed first, "  "
            // also shows the hint. Any other text is posted, so " ab " posts MySetNameEvent("ab").
            initEditSheet(mBus, etName, tvReset, tvSave, ivClose, name, "请输入姓名！") { it.ifEmpty { null }?.let(::MySetNameEvent) }
        }
    }
}
