package www.YSxindianyi.app.event;

/**
 * A BLE connection step that BlueToothUtils posts ("onStart", "succes", "failed" ...).
 * Java, so Kotlin callers may read it as .type or .getType().
 */
public class BleConnectEvent {
    private final String type;

    public BleConnectEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
