// Stands in for Umeng share's emoji.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMedia {
    public UMEmoji(Context context, String path) {}
}
