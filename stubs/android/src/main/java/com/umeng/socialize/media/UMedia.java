// Stands in for Umeng share's shared media base: no WeChat receives the content here, so it is not kept.
package com.umeng.socialize.media;

public abstract class UMedia {
    public void setTitle(String title) {}

    public void setDescription(String description) {}

    public void setThumb(UMImage thumb) {}
}
