// Stands in for Umeng share's web page.
package com.umeng.socialize.media;

public class UMWeb extends UMedia {
    public UMWeb(String url) {}
}
