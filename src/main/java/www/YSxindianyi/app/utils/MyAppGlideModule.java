/*
 * Empty AppGlideModule; Glide's default registry and options stay unchanged.
 */
package www.YSxindianyi.app.utils;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
