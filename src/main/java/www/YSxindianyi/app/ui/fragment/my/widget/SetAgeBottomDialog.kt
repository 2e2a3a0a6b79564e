/*
 * A bottom sheet where the user types an age and saves it; a valid number is posted as a
 * MySetAgeEvent on the bus and the sheet closes. The starting text comes from the age constructor
 * argument, reset clears the field, and the close icon dismisses without posting. One click
 * handler serves all three views, switching on the view id.
 */
package www.YSxindianyi.app.ui.fragment.my.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.hgj.jetpackmvvm.bus.AndroidBus

import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.FragmentSetAgeBinding
import www.YSxindianyi.app.event.MySetAgeEvent
import www.YSxindianyi.app.utils.ToastUtil
import www.YSxindianyi.app.widget.BaseBottomSheetDialogFragment

class SetAgeBottomDialog constructor(val mBus: AndroidBus = MyApplication.getInstance().mBus, var age: String = "") :
    BaseBottomSheetDialogFragment<FragmentSetAgeBinding>(), View.OnClickListener {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetAgeBinding {
        return FragmentSetAgeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The field is filled from the age property each time the view is created, so the empty
        // default shows an empty field.
        binding.etName.setText(age)
        binding.tvReset.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_reset -> {
                binding.etName.setText("")
            }

            R.id.tv_save -> {
                // 空或非数字的输入按超出范围提示
                val ageValue = binding.etName.text.toString().trim().toIntOrNull()
                // For example, "30" posts 30 and closes the sheet, while "300" or "abc" shows the
                // range toast and keeps the sheet open for correction.
                if (ageValue == null || ageValue > 255) {
                    ToastUtil.showToast("年龄范围0~255哦!")
                } else {
                    // Posted before dismiss, so subscribers receive the value while the sheet is
                    // closing.
                    mBus.post(MySetAgeEvent(ageValue))
                    dismiss()
                }
            }
        }
    }
}
