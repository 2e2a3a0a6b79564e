// Stands in for Android-BLE's log helper.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
