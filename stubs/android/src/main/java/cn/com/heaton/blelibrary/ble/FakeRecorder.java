// Stands in for the 12-lead ECG recorder behind the BLE link: answers the app's command frames (EF type payload sum FE) and, while real-time upload (07) is on, sends one 12-lead sample per ef07 frame every 4 ms (250 Hz) of a 75 bpm beat.
package cn.com.heaton.blelibrary.ble;

import android.os.SystemClock;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

public final class FakeRecorder {
    public static final String NAME = "cjq-ECG12", MAC = "C0:FF:EE:12:03:01", CODE = "a1b2c3d4";
    public static final int BATTERY = 85;
    // per lead I, II, III, aVR, aVL, aVF, V1..V6, in tenths of the base beat
    private static final int[] GAIN = {10, 12, 2, -11, 4, 7, -6, 3, 8, 12, 11, 9};
    private static String wifi = "00";
    private static int sample;
    private static long due;
    // on the recorder's own clock: frames due while the main thread was held up (a UI frame) come together
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            if (!Ble.instance.recorder.isConnected()) return;
            for (long now = SystemClock.uptimeMillis(); due <= now; due += 4) Ble.instance.deliver(ecg(sample++ % 200));
            Ble.instance.main.postAtTime(this, due);
        }
    };

    public static void push(byte[] frame) {
        Ble.instance.deliver(frame);
    }

    public static void setBluetooth(boolean on) {
        Ble.instance.setEnabled(on);
    }

    static byte[] advertisement() {
        return ByteUtils.hexStr2Bytes(String.format("%02x09", NAME.length() + 1) + ByteUtils.toHexString(NAME.getBytes()));
    }

    static void receive(byte[] data) {
        String h = ByteUtils.toHexString(data), type = h.substring(2, 4);
        switch (type) {
            case "08":
                reply("08" + CODE);
                break;
            case "0c":
                reply(String.format("0c%02x", BATTERY));
                break;
            case "0a":
                if (h.length() > 8) wifi = h.substring(4, 6 + 2 * Integer.parseInt(h.substring(4, 6), 16));
                reply("0a" + wifi);
                break;
            case "01":
            case "02":
            case "03":
            case "04":
            case "06":
                reply(type + h.substring(4, 6));
                break;
            case "07":
                boolean on = h.startsWith("01", 4);
                if (on && Ble.instance.main.hasCallbacks(TICK)) break;
                Ble.instance.main.removeCallbacks(TICK);
                due = SystemClock.uptimeMillis();
                if (on) Ble.instance.main.post(TICK);
        }
    }

    private static void reply(String body) {
        Ble.instance.deliver(frame(ByteUtils.hexStr2Bytes(body)));
    }

    // t: sample within the 200-sample beat; P wave, sharp R (800 at t=64), S dip, T wave
    private static byte[] ecg(int t) {
        int w = t >= 20 && t < 40 ? (int) (60 * Math.sin(Math.PI * (t - 20) / 20))
                : t >= 60 && t < 64 ? 200 * (t - 60)
                : t >= 64 && t < 68 ? 800 - 225 * (t - 64)
                : t >= 68 && t < 72 ? 25 * (t - 72)
                : t >= 110 && t < 150 ? (int) (160 * Math.sin(Math.PI * (t - 110) / 40)) : 0;
        byte[] b = new byte[28];
        b[0] = 7;
        for (int k = 0; k < 12; k++) {
            int v = w * GAIN[k] / 10;
            b[1 + 2 * k] = (byte) v;
            b[2 + 2 * k] = (byte) (v >> 8);
        }
        return frame(b);
    }

    private static byte[] frame(byte[] body) {
        byte[] f = new byte[body.length + 3];
        int sum = 0;
        for (int i = 0; i < body.length; i++) sum += f[i + 1] = body[i];
        f[0] = (byte) 0xef;
        f[f.length - 2] = (byte) sum;
        f[f.length - 1] = (byte) 0xfe;
        return f;
    }
}
