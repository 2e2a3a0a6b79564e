// Stands in for CalendarView's CalendarLayout: a column that shrinks its CalendarView to the selected week and expands it back to the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void shrink(int duration) {
        show(false);
    }

    public void expand(int duration) {
        show(true);
    }

    private void show(boolean month) {
        expand = month;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).weekOnly = !month;
                child.requestLayout();
                child.invalidate();
            }
        }
    }
}
