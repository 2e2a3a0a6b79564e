// Stands in for ShanYan one-click login: no carrier here, so init and the auth page report failure; succeedNextLogin (tests only) makes the next openLoginAuth log in. Callbacks arrive on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public interface Listener {
        void onResult(int code, String result);
    }

    public interface ActionListener {
        void onAction(int type, int code, String message);
    }

    public static final int SUCCESS = 1000, NO_CARRIER = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static String nextPhone;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CheckBox privacyCheckBox;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public static void succeedNextLogin(String phone) {
        nextPhone = phone;
    }

    public void init(Context context, String appId, Listener listener) {
        privacyCheckBox = new CheckBox(context);
        fail(listener);
    }

    public void getPhoneInfo(Listener listener) {
        fail(listener);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {}

    public void openLoginAuth(boolean landscape, Listener opened, Listener login) {
        String phone = nextPhone;
        nextPhone = null;
        if (phone == null) {
            fail(opened);
            return;
        }
        main.post(() -> {
            opened.onResult(SUCCESS, "");
            login.onResult(SUCCESS, "{\"token\":\"onekey:" + phone + "\"}");
        });
    }

    private void fail(Listener listener) {
        main.post(() -> listener.onResult(NO_CARRIER, "no SIM card or carrier network"));
    }

    /**
     * This does nothing, because no auth page is ever shown here. The ShanYan SDK closes its auth
     * page.
     */
    public void finishAuthActivity() {}

    public void setLoadingVisibility(boolean visible) {}

    public void setActionListener(ActionListener listener) {}

    public CheckBox getPrivacyCheckBox() {
        return privacyCheckBox;
    }

    /**
     * This always returns UNKNOWN. The ShanYan SDK names the SIM's carrier when it can tell.
     */
    public String getOperatorType(Context context) {
        return "UNKNOWN";
    }
}
