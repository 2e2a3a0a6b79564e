// Stands in for PickerView's DateTimePickerView: day, hour and minute wheels between a start and an end time, reporting the chosen time.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Always shows a day, an hour and a minute wheel; the library's picker chooses its wheels with
 * setType and takes an initial choice through setSelectedDate, and this stub has neither.
 */
public class DateTimePickerView extends LinearLayout implements OnWheelChangedListener {
    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    private final WheelView days = wheel(), hours = wheel(), minutes = wheel();
    private Calendar start = Calendar.getInstance();
    private Calendar end = start;
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hours.setData(numbers(24));
        minutes.setData(numbers(60));
        update();
    }

    private WheelView wheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(String.format("%02d", i));
        return list;
    }

    public void setStartDate(Calendar date) {
        start = date;
        update();
    }

    public void setEndDate(Calendar date) {
        end = date;
        update();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private Calendar firstDay() {
        Calendar day = (Calendar) start.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void update() {
        List<String> labels = new ArrayList<>();
        for (Calendar day = firstDay(); !day.after(end); day.add(Calendar.DAY_OF_MONTH, 1)) {
            labels.add(String.format("%tF", day));
        }
        days.setData(labels);
        days.setDefaultPosition(labels.size() - 1);
        hours.setDefaultPosition(end.get(Calendar.HOUR_OF_DAY));
        minutes.setDefaultPosition(end.get(Calendar.MINUTE));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        Calendar date = firstDay();
        date.add(Calendar.DAY_OF_MONTH, days.getCurrentPosition());
        date.set(Calendar.HOUR_OF_DAY, hours.getCurrentPosition());
        date.set(Calendar.MINUTE, minutes.getCurrentPosition());
        if (date.before(start)) date = (Calendar) start.clone();
        if (date.after(end)) date = (Calendar) end.clone();
        if (listener != null) listener.onSelectedDateChanged(date);
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
