/*
 * Builds the overlay view for guide step 4: getView inflates guid_fore, and a tap on tv_down posts
 * GuidNextEvent(4) on the bus given to setBus. Unlike steps 1, 2, 3 and 5, its getAnchor returns 2
 * instead of 4.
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

public class SimpleComponent4 implements Component {
    private AndroidBus mBusD;
    @Override
    public View getView(LayoutInflater inflater) {

        // The cast needs guid_fore's root to be a LinearLayout; no parent is passed, so the view
        // returns unattached.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guid_fore, null);

        TextView tvDown =  ll.findViewById(R.id.tv_down);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus field is read at tap time, so setBus must already have been called.
                mBusD.post(new GuidNextEvent(4));
            }
        });
        return ll;
    }

    public void setBus(AndroidBus mBus) {
        this.mBusD = mBus;
    }

    @Override
    public int getAnchor() {
        // This is the only anchor value among the five components that differs from 4.
        return 2;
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
