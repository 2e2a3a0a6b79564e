// Stands in for the Toast framework's ToastUtils: shows a platform Toast on the main thread, in the set layout and gravity when given.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application app;
    private static int layoutId;
    private static int gravity;

    public static void init(Application application) {
        app = application;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    public static void show(CharSequence text) {
        Runnable show = () -> {
            Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            try {
                View view = LayoutInflater.from(app).inflate(layoutId, null);
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                if (message != null) {
                    message.setText(text);
                    toast.setView(view);
                }
            } catch (Resources.NotFoundException e) {
                // no such layout: the platform's toast view
            }
            if (gravity != 0) toast.setGravity(gravity, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
