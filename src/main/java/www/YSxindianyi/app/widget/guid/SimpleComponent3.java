/*
 * Builds the overlay view for guide step 3: getView inflates guid_three, and a tap on its tv_down
 * text posts GuidNextEvent(3) on the bus set through setBus. Its placement getters return the same
 * fixed numbers as steps 1 and 2.
 */
package www.YSxindianyi.app.widget.guid;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;

import me.hgj.jetpackmvvm.bus.AndroidBus;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.event.GuidNextEvent;

public class SimpleComponent3 implements Component {
    private AndroidBus mBusD;
    @Override
    public View getView(LayoutInflater inflater) {

        // guid_three's root must be a LinearLayout for this cast; it is inflated without a parent.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guid_three, null);

        TextView tvDown =  ll.findViewById(R.id.tv_down);
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBusD is resolved on click, not here, so setBus must precede the first tap.
                mBusD.post(new GuidNextEvent(3));
            }
        });

        return ll;
    }

    public void setBus(AndroidBus mBus) {
        this.mBusD = mBus;
    }
    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;//设置提示框显示在指定的一边
    }

    @Override
    public int getXOffset() {
        return 5;
    }

    @Override
    public int getYOffset() {
        return 0;//根据需求自己用px为单位或者dp2px(int dp)转换为px
    }
}
