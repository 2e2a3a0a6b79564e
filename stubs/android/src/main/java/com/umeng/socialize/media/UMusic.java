// Stands in for Umeng share's music.
package com.umeng.socialize.media;

public class UMusic extends UMedia {
    public UMusic(String url) {}
}
