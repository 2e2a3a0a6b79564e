// Stands in for Umeng share's image (from a URL, File, resource id or Bitmap).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends UMedia {
    public UMImage(Context context, Object image) {}
}
