package www.YSxindianyi.app.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import www.YSxindianyi.app.utils.BlueToothUtils

/**
 * 蓝牙自动配对: confirms the recorder's pairing request without the system dialog. The recorder is
 * told by its name, as the scan list picks it; any other device gets the system's own prompt.
 */
class BlePairReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        if (intent.action == BluetoothDevice.ACTION_PAIRING_REQUEST && BlueToothUtils.isRecorderName(device?.name ?: "")) {
            device!!.setPairingConfirmation(true)
            abortBroadcast()
        }
    }
}
