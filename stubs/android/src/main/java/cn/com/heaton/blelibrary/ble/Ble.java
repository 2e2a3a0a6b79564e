// Stands in for the Android-BLE library's Ble: no radio here; the one device in range is the stand-in ECG recorder (FakeRecorder). Callbacks arrive on the main thread.
package cn.com.heaton.blelibrary.ble;

import static android.bluetooth.BluetoothProfile.*;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class Ble<T extends BleDevice> {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static Ble<?> instance;
    final Handler main = new Handler(Looper.getMainLooper());
    final T recorder;
    private final Context context;
    private final Object locker = new Object();
    private final Runnable scanEnd = this::stopScan;
    private boolean enabled = true, scanning;
    private BleScanCallback<T> scanCallback;
    private BleConnectCallback<T> connectCallback;
    private BleNotifyCallback<T> notifyCallback;
    private BleStatusCallback statusCallback;

    @SuppressWarnings("unchecked")
    private Ble(Context context) {
        this.context = context;
        recorder = (T) new BleDevice(FakeRecorder.MAC, FakeRecorder.NAME);
    }

    public static <T extends BleDevice> Ble<T> create(Context context) {
        Ble<T> ble = new Ble<>(context.getApplicationContext());
        instance = ble;
        return ble;
    }

    @SuppressWarnings("rawtypes")
    public static Ble getInstance() {
        return instance;
    }

    public Object getLocker() {
        return locker;
    }

    /**
     * Always true in this stub and ignores context, unlike the library, which checks that the
     * device has a Bluetooth adapter and BLE support.
     */
    public boolean isSupportBle(Context context) {
        return true;
    }

    public boolean isBleEnable() {
        return enabled;
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    /**
     * Marks Bluetooth on at once, unlike the library, where the adapter only turns on if the user
     * accepts the system request.
     */
    public void turnOnBlueTooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        setEnabled(true);
    }

    public void startScan(BleScanCallback<T> callback) {
        if (!enabled) {
            main.post(() -> callback.onScanFailed(BluetoothAdapter.STATE_OFF));
            return;
        }
        scanning = true;
        scanCallback = callback;
        main.post(callback::onStart);
        // The one recorder is reported 300 ms into any scan, with a fixed RSSI of -60.
        main.postDelayed(() -> {
            if (scanning) callback.onLeScan(recorder, -60, FakeRecorder.advertisement());
        }, 300);
        main.postDelayed(scanEnd, 3000);
    }

    public void stopScan() {
        if (!scanning) return;
        scanning = false;
        main.removeCallbacks(scanEnd);
        main.post(scanCallback::onStop);
    }

    @SuppressWarnings("unchecked")
    public void connect(String address, BleConnectCallback<T> callback) {
        connectCallback = callback;
        main.post(() -> {
            if (!enabled || !address.equals(FakeRecorder.MAC)) {
                callback.onConnectFailed(address.equals(FakeRecorder.MAC) ? recorder : (T) new BleDevice(address, null), BluetoothGatt.GATT_FAILURE);
                return;
            }
            recorder.setConnectionState(STATE_CONNECTING);
            callback.onConnectionChanged(recorder);
            main.postDelayed(() -> {
                if (!recorder.isConnecting()) return;
                recorder.setConnectionState(STATE_CONNECTED);
                callback.onConnectionChanged(recorder);
                callback.onServicesDiscovered(recorder, ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                        .getAdapter().getRemoteDevice(FakeRecorder.MAC).connectGatt(context, false, new BluetoothGattCallback() {}));
                callback.onReady(recorder);
            }, 300);
        });
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        main.post(() -> {
            if (!device.isConnected()) {
                callback.onNotifyFailed(device, BluetoothGatt.GATT_FAILURE);
                return;
            }
            notifyCallback = enable ? callback : null;
            if (enable) callback.onNotifySuccess(device);
            else callback.onNotifyCanceled(device);
        });
    }

    public void write(T device, byte[] data, BleWriteCallback<T> callback) {
        writeByUuid(device, data, SERVICE, WRITE, callback);
    }

    public void writeByUuid(T device, byte[] data, UUID service, UUID characteristic, BleWriteCallback<T> callback) {
        main.post(() -> {
            if (device == null || !device.isConnected()) {
                callback.onWriteFailed(device, BluetoothGatt.GATT_FAILURE);
                return;
            }
            callback.onWriteSuccess(device, characteristic(characteristic, data));
            FakeRecorder.receive(data);
        });
    }

    void deliver(byte[] value) {
        main.post(() -> {
            if (notifyCallback != null && recorder.isConnected()) notifyCallback.onChanged(recorder, characteristic(NOTIFY, value));
        });
    }

    void setEnabled(boolean on) {
        if (on == enabled) return;
        enabled = on;
        if (statusCallback != null) main.post(() -> statusCallback.onBluetoothStatusChanged(on));
        if (on) return;
        scanning = false;
        main.removeCallbacks(scanEnd);
        if (recorder.isDisconnected()) return;
        recorder.setConnectionState(STATE_DISCONNECTED);
        notifyCallback = null;
        main.post(() -> connectCallback.onConnectionChanged(recorder));
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, 0, 0);
        c.setValue(value);
        return c;
    }
}
