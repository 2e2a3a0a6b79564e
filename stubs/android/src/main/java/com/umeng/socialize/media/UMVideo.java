// Stands in for Umeng share's video.
package com.umeng.socialize.media;

public class UMVideo extends UMedia {
    public UMVideo(String url) {}
}
