// Stands in for CalendarView: a Sunday-first grid of one month's days that swipes between months, reports taps as selections and dots the scheme dates.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int year = getCurYear();
    private int month = getCurMonth();
    private Calendar selected = day(year, month, getCurDay());
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private int min;
    private int max = Integer.MAX_VALUE;
    private boolean monthScrollable = true;
    private float downX;
    boolean weekOnly;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 44 * density;
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    private static int key(Calendar c) {
        return c.year * 10000 + c.month * 100 + c.day;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = key(day(minYear, minMonth, minDay));
        max = key(day(maxYear, maxMonth, maxDay));
        invalidate();
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthScrollable = scrollable;
    }

    /**
     * Unlike the library, which ignores a date outside the set range, this stub moves to any date
     * with no range check.
     */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        select(day(year, month, day), false);
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    private int firstColumn() {
        // Weeks always start on Sunday here, while the library can also start them on Monday or
        // Saturday.
        return new GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int topRow() {
        return weekOnly && selected.year == year && selected.month == month ? (firstColumn() + selected.day - 1) / 7 : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rowHeight * (weekOnly ? 1 : 6)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        int first = firstColumn(), top = topRow();
        // Only this month's days are drawn; by default the library also fills the grid with days
        // of the neighbouring months.
        for (int d = 1; d <= CalendarUtil.getMonthDaysCount(year, month); d++) {
            int i = first + d - 1, row = i / 7 - top;
            float cx = (i % 7 + 0.5f) * cell, cy = (row + 0.5f) * rowHeight;
            Calendar c = day(year, month, d);
            boolean isSelected = key(c) == key(selected);
            if (isSelected) {
                paint.setColor(0xFF4A90E2);
                canvas.drawCircle(cx, cy, rowHeight * 0.4f, paint);
            }
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                paint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy + rowHeight * 0.3f, rowHeight * 0.06f, paint);
            }
            paint.setColor(isSelected ? 0xFFFFFFFF : key(c) < min || key(c) > max ? 0xFFCCCCCC : 0xFF333333);
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downX = event.getX();
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - downX;
        if (Math.abs(dx) > getWidth() / 4f) {
            // While shrunk to one week a swipe does nothing here, whereas the library turns week
            // by week.
            if (monthScrollable && !weekOnly) turnMonth(dx < 0 ? 1 : -1);
            return true;
        }
        int d = ((int) (event.getY() / rowHeight) + topRow()) * 7 + (int) (event.getX() * 7 / getWidth()) - firstColumn() + 1;
        if (d < 1 || d > CalendarUtil.getMonthDaysCount(year, month)) return true;
        Calendar c = day(year, month, d);
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
        } else if (key(c) < min || key(c) > max) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
        } else {
            select(c, true);
        }
        return true;
    }

    private void turnMonth(int step) {
        int m = year * 12 + month - 1 + step;
        int y = m / 12, mo = m % 12 + 1;
        if (y * 100 + mo < min / 100 || y * 100 + mo > max / 100) return;
        year = y;
        month = mo;
        invalidate();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }
}
