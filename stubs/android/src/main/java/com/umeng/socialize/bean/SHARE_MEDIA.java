// Stands in for Umeng share's platform list (the platforms the app shares to).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
