/*
 * Builds the overlay view for guide step 2: getView inflates guid_two, and a tap on its tv_down
 * text posts GuidNextEvent(2) on the bus passed to setBus. The other getters give fixed placement
 * numbers, the same as in SimpleComponent.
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

public class SimpleComponent2 implements Component {
    private AndroidBus mBusD;
    @Override
    public View getView(LayoutInflater inflater) {

        // The cast requires guid_two's root to be a LinearLayout; no parent is given, so the view
        // comes back unattached.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guid_two, null);

        TextView tvDown =  ll.findViewById(R.id.tv_down);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus is looked up only when tapped, so setBus must have been called by then.
                mBusD.post(new GuidNextEvent(2));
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
