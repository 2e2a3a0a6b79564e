// Stands in for AndroidPicker's WheelView: a vertical wheel of items, dragged to a position that it reports on release.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<?> data = Collections.emptyList();
    private int position;
    private float offset;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data;
        setDefaultPosition(position);
    }

    public List<?> getData() {
        return data;
    }

    public void setDefaultPosition(int position) {
        this.position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() {
        return position;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(itemHeight * 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f + offset + paint.getTextSize() / 3;
        for (int i = Math.max(0, position - 3); i < Math.min(data.size(), position + 4); i++) {
            paint.setColor(i == position ? 0xFF333333 : 0xFF999999);
            // Each item is drawn as String.valueOf of the item, with no formatter applied as the
            // library's wheel allows.
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, middle + (i - position) * itemHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = y;
            if (listener != null) listener.onWheelScrollStateChanged(this, 1);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offset += y - lastY;
            lastY = y;
            while (offset > itemHeight / 2f && position > 0) {
                position--;
                offset -= itemHeight;
            }
            while (offset < -itemHeight / 2f && position < data.size() - 1) {
                position++;
                offset += itemHeight;
            }
            if (listener != null) listener.onWheelScrolled(this, (int) offset);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release the offset drops to zero at once; there is no fling or settling scroll,
            // unlike the library's wheel.
            offset = 0;
            invalidate();
            if (listener != null) {
                listener.onWheelScrollStateChanged(this, 0);
                if (!data.isEmpty()) listener.onWheelSelected(this, position);
            }
        }
        return true;
    }
}
