// Stands in for GuideView's Guide: a dimmed overlay on the activity's decor view, cut open over the target, with the components placed beside it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    View target;
    int alpha;
    int corner;
    boolean circle;
    boolean autoDismiss;
    final Rect padding = new Rect();
    final List<Component> components = new ArrayList<>();
    private View mask;

    public void show(Activity activity) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        RectF hole = new RectF(at[0] - padding.left, at[1] - padding.top,
                at[0] + target.getWidth() + padding.right, at[1] + target.getHeight() + padding.bottom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(alpha << 24);
        FrameLayout layer = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                if (circle) path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                else path.addRoundRect(hole, corner, corner, Path.Direction.CW);
                canvas.drawPath(path, paint);
                super.dispatchDraw(canvas);
            }
        };
        for (Component c : components) {
            View view = c.getView(LayoutInflater.from(activity));
            view.measure(0, 0);
            float w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            int anchor = c.getAnchor(), fit = c.getFitPosition();
            boolean side = anchor == 1 || anchor == 3;
            float start = side ? hole.top : hole.left, end = side ? hole.bottom : hole.right, size = side ? h : w;
            float along = fit == 16 ? start : fit == 32 ? end - size : (start + end - size) / 2;
            float x = anchor == 1 ? hole.left - w : anchor == 3 ? hole.right : along;
            float y = anchor == 2 ? hole.top - h : anchor == 4 ? hole.bottom : anchor == 5 ? hole.top : along;
            layer.addView(view, -2, -2);
            view.setX(x + c.getXOffset());
            view.setY(y + c.getYOffset());
        }
        layer.setOnClickListener(v -> {
            if (autoDismiss) dismiss();
        });
        mask = layer;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, -1, -1);
    }

    /**
     * This only detaches the mask. The library's Guide also notifies the builder's visibility
     * listener, which this stub never calls on show or on dismiss.
     */
    public void dismiss() {
        if (mask != null && mask.getParent() != null) ((ViewGroup) mask.getParent()).removeView(mask);
    }
}
