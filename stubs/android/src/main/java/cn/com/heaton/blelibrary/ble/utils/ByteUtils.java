// Stands in for Android-BLE's ByteUtils: hex text to bytes and back, two bytes (high first) to a short.
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {
    public static byte[] hexStr2Bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    public static short bytes2Short2(byte[] b) {
        return (short) (b[0] << 8 | b[1] & 0xff);
    }
}
