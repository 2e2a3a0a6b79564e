package www.YSxindianyi.app.ui.fragment.my.widget

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import me.hgj.jetpackmvvm.bus.AndroidBus
import www.YSxindianyi.app.utils.ToastUtil

/**
 * The one-field form of the name, height and weight sheets (SetAgeBottomDialog has its own): the
 * field starts with value, reset clears it and close dismisses. Save turns the trimmed text into
 * its event; a text that gives none (null) shows hint and keeps the sheet open.
 */
internal fun DialogFragment.initEditSheet(
    mBus: AndroidBus, et: EditText, reset: View, save: View, close: View,
    value: String, hint: String, event: (String) -> Any?
) {
    et.setText(value)
    reset.setOnClickListener { et.setText("") }
    close.setOnClickListener { dismiss() }
    save.setOnClickListener {
        val e = event(et.text.toString().trim())
        if (e == null) {
            ToastUtil.showToast(hint)
        } else {
            mBus.post(e)
            dismiss()
        }
    }
}

/**
 * The two-choice sheets (sex, smoking): first posts event(0), second event(1), each closing the
 * sheet; close only dismisses.
 */
internal fun DialogFragment.initChoiceSheet(mBus: AndroidBus, close: View, first: View, second: View, event: (Int) -> Any) {
    close.setOnClickListener { dismiss() }
    first.setOnClickListener { mBus.post(event(0)); dismiss() }
    second.setOnClickListener { mBus.post(event(1)); dismiss() }
}
