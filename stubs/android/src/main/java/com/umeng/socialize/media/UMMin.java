// Stands in for Umeng share's WeChat mini-program card.
package com.umeng.socialize.media;

public class UMMin extends UMedia {
    public UMMin(String url) {}

    public void setPath(String path) {}

    public void setUserName(String userName) {}
}
