package www.YSxindianyi.app.event;

/**
 * One BLE notification's bytes, as BlueToothUtils receives them.
 * Java, so Kotlin callers may read it as .data or .getData().
 */
public class BleDataEvent {
    private final byte[] data;

    public BleDataEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
