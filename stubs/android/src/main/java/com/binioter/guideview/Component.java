// Stands in for GuideView's Component: a view shown beside the guide's target (anchor 1 left, 2 top, 3 right, 4 bottom, 5 over; fit 16 start, 32 end, 48 center).
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
