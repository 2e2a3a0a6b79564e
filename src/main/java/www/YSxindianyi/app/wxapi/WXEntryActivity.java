/*
 * Inherits all WeChat callback handling from Umeng's WXCallbackActivity, adding nothing of its
 * own.
 */
package www.YSxindianyi.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
