// Stands in for CheckVersionLib's AllenVersionChecker: downloads the update's URL into the app's files dir on a background thread.
package com.allenliu.versionchecklib.v2;

import android.content.Context;
import android.util.Log;

import com.allenliu.versionchecklib.v2.builder.UIData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData data) {
        return new DownloadBuilder(data);
    }

    public static class DownloadBuilder {
        private final UIData data;

        DownloadBuilder(UIData data) {
            this.data = data;
        }

        /**
         * This starts the download at once and only saves the file. CheckVersionLib's downloadOnly
         * first shows the update dialog, using the title and content, and prompts an install once
         * the download finishes.
         */
        public void executeMission(Context context) {
            File dir = context.getFilesDir();
            new Thread(() -> {
                try {
                    URL url = new URL(data.getDownloadUrl());
                    String name = new File(url.getPath()).getName();
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, name.isEmpty() ? "update.apk" : name))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    Log.e("AllenVersionChecker", "download failed", e);
                }
            }).start();
        }
    }
}
