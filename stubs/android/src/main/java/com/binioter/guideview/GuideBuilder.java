// Stands in for GuideView's GuideBuilder: sets up a Guide.
package com.binioter.guideview;

import android.view.View;

public class GuideBuilder {
    private final Guide guide = new Guide();

    public GuideBuilder setTargetView(View view) {
        guide.target = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        guide.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        guide.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        guide.circle = style == 1;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        guide.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        guide.padding.left = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        guide.padding.top = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        guide.padding.right = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        guide.padding.bottom = padding;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        guide.components.add(component);
        return this;
    }

    /**
     * Every call returns the same Guide, and setters still change it afterwards. GuideView's
     * builder throws a BuildException for any change made after createGuide.
     */
    public Guide createGuide() {
        return guide;
    }
}
