/*
 * Shows ssid and takes a password. The eye row flips isCiphertext and switches the field between
 * masked and plain text, with a matching icon. btnYes closes the dialog and passes the typed text
 * to onSelect, and llNo closes it without calling onSelect.
 */
package www.YSxindianyi.app.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.DialogWifiPassBinding

/**
 * Asks the password of the Wi-Fi network ssid, for the recorder; OK hands it to the listener.
 */
class WifiPassDialog(context: Context, val ssid: String) : BaseSelectDialog<String>(context) {
    /**
     * true while the input is masked, matching the PasswordTransformationMethod set in onCreate.
     */
    private var isCiphertext = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogWifiPassBinding.inflate(LayoutInflater.from(context))
        setContent(binding)
        binding.tvWifiname.text = ssid
        binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.llEye.setOnClickListener {
            isCiphertext = !isCiphertext
            // HideReturnsTransformationMethod shows the typed characters as plain text.
            binding.etInput.transformationMethod = if (isCiphertext) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            binding.ivEye.setImageResource(if (isCiphertext) R.drawable.icon_eye_black_close else R.drawable.icon_eye_black_open)
        }
        binding.btnYes.setOnClickListener {
            dismiss()
            // The text goes out as typed, whether empty or not; nothing in this dialog checks it.
            onSelect?.invoke(binding.etInput.text.toString())
        }
        binding.llNo.setOnClickListener { dismiss() }
    }
}
