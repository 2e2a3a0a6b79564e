// Stands in for Umeng share's WeChat callback activity: a plain Activity, since no WeChat calls back here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {}
