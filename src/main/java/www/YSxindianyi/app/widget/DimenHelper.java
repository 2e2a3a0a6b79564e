/*
 * Applies a new width and height to a view's existing layout params. Either dimension can be
 * skipped by passing NOT_CHANGE, and setLayoutParams is called only when a value actually differs.
 */
package www.YSxindianyi.app.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸更新类
 */
public class DimenHelper {

    /**
     * Sentinel meaning leave this dimension alone; it differs from MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2), so those can still be passed as real sizes.
     */
    public static final int NOT_CHANGE = -100;

    /**
     * 更新控件尺寸
     * @param view 需要更新尺寸的控件
     * @param width 新宽度
     * @param height 新高度
     */
    public static void updateLayout(View view, int width, int height){
        if (view == null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        boolean isChanged = false;
        if (width != NOT_CHANGE && layoutParams.width != width){
            layoutParams.width = width;
            isChanged = true;
        }
        if (height != NOT_CHANGE && layoutParams.height != height){
            layoutParams.height = height;
            isChanged = true;
        }
        if (isChanged){
            view.setLayoutParams(layoutParams);
        }
    }
}
