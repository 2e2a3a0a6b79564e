// Stands in for Android-BLE's BleDevice: a remote device's name, address and connection state.
package cn.com.heaton.blelibrary.ble.model;

import static android.bluetooth.BluetoothProfile.*;

public class BleDevice {
    private final String address, name;
    private volatile int state = STATE_DISCONNECTED;
    private ScanRecord scanRecord;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getBleAddress() {
        return address;
    }

    public String getBleName() {
        return name;
    }

    public int getConnectionState() {
        return state;
    }

    public void setConnectionState(int state) {
        this.state = state;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return state == STATE_DISCONNECTED;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }
}
