/*
 * Builds the overlay view for guide step 5: getView inflates guid_five, and a tap on its tv_down
 * text posts GuidNextEvent(5) on the bus passed to setBus. The placement getters repeat the fixed
 * numbers used by steps 1 to 3.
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

public class SimpleComponent5 implements Component {
    private AndroidBus mBusD;

    @Override
    public View getView(LayoutInflater inflater) {

        // guid_five's root must be a LinearLayout or the cast throws; it is inflated with no
        // parent.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guid_five, null);

        TextView tvDown = ll.findViewById(R.id.tv_down);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBusD is resolved when tapped, so setBus has to come before the first tap.
                mBusD.post(new GuidNextEvent(5));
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
