/*
 * Builds the overlay view for guide step 1: getView inflates guid_one, and a tap on its tv_down
 * text posts GuidNextEvent(1) on the bus passed to setBus. The remaining getters return fixed
 * placement numbers that the guideview library reads.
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

public class SimpleComponent implements Component {
    private AndroidBus mBusD;
    @Override
    public View getView(LayoutInflater inflater) {

        // The layout's root must be a LinearLayout or this cast throws; with no parent passed, the
        // view is returned unattached.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guid_one, null);

        TextView tvDown =  ll.findViewById(R.id.tv_down);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBusD is read at tap time, so setBus may run after getView but must run before
                // the first tap.
                mBusD.post(new GuidNextEvent(1));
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
