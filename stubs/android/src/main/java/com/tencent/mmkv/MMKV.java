// Stands in for MMKV: one properties file per ID under the app's files dir, rewritten on each encode and read back on open.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static File root;
    private static final Map<String, MMKV> opened = new HashMap<>();
    private final Properties values = new Properties();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            // nothing stored under this ID yet
        }
    }

    public static synchronized String initialize(Context context) {
        root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        opened.clear();
        return root.getPath();
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (root == null) throw new IllegalStateException("call MMKV.initialize(Context) first");
        return opened.computeIfAbsent(id, k -> new MMKV(new File(root, k)));
    }

    /**
     * Every value is stored as its text in this stub, so decodeString on a key written as an int
     * gives that number's digits. MMKV stores each type as typed binary data instead.
     */
    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value.toString());
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public String decodeString(String key) {
        return values.getProperty(key);
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }
}
