// Stands in for ShanYan's auth-page layout config: the stand-in shows no auth page, so the settings are taken and not used.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {
    public interface ShanYanCustomInterface {
        void onClick(Context context, View view);
    }

    /**
     * Every setter ignores its argument and returns this, and build() returns an empty config, so
     * no setting made here reaches any screen. ShanYan's real Builder stores each value for the
     * one-tap login auth page it draws.
     */
    public static class Builder {
        public Builder setFullScreen(boolean a) { return this; }
        public Builder setStatusBarHidden(boolean a) { return this; }
        public Builder setAuthNavHidden(boolean a) { return this; }
        public Builder setLogoImgPath(Drawable a) { return this; }
        public Builder setLogoWidth(int a) { return this; }
        public Builder setLogoHeight(int a) { return this; }
        public Builder setLogoOffsetBottomY(int a) { return this; }
        public Builder setNumFieldOffsetBottomY(int a) { return this; }
        public Builder setNumberSize(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setNumberBold(boolean a) { return this; }
        public Builder setSloganHidden(boolean a) { return this; }
        public Builder setSloganTextSize(int a) { return this; }
        public Builder setSloganTextColor(int a) { return this; }
        public Builder setSloganOffsetBottomY(int a) { return this; }
        public Builder addCustomView(View a, boolean b, boolean c, ShanYanCustomInterface d) { return this; }
        public Builder setLogBtnImgPath(Drawable a) { return this; }
        public Builder setLogBtnOffsetBottomY(int a) { return this; }
        public Builder setLogBtnTextSize(int a) { return this; }
        public Builder setLogBtnTextColor(int a) { return this; }
        public Builder setLogBtnTextBold(boolean a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnWidth(int a) { return this; }
        public Builder setCheckBoxHidden(boolean a) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean a) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean a) { return this; }
        public Builder setPrivacyOffsetBottomY(int a) { return this; }
        public Builder setPrivacyState(boolean a) { return this; }
        public Builder setPrivacyOffsetX(int a) { return this; }
        public Builder setUncheckedImgPath(Drawable a) { return this; }
        public Builder setCheckedImgPath(Drawable a) { return this; }
        public Builder setCheckBoxWH(int a, int b) { return this; }
        public Builder setcheckBoxOffsetXY(int a, int b) { return this; }
        public Builder setCheckBoxMargin(int a, int b, int c, int d) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setPrivacyNameUnderline(boolean a) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setPrivacyActivityEnabled(boolean a) { return this; }
        public Builder setPrivacyTextSize(int a) { return this; }
        public Builder setPrivacyTextBold(boolean a) { return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean a) { return this; }
        public Builder setCheckBoxTipDisable(boolean a) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
