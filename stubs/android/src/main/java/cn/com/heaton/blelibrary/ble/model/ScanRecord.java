// Stands in for Android-BLE's ScanRecord: holds a device's raw advertisement.
package cn.com.heaton.blelibrary.ble.model;

public class ScanRecord {
    private final byte[] bytes;

    private ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ScanRecord parseFromBytes(byte[] bytes) {
        return new ScanRecord(bytes);
    }
}
