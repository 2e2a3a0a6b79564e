/*
 * Wraps the fragment_day_report layout, whose root is a LinearLayout, and exposes eleven
 * descendants as final fields. These are three Banner views from the youth banner library, a
 * CalendarLayout and a CalendarView from the haibin calendarview library, and plain image, linear,
 * scroll and text views. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and pass the root to bind. bind looks each child up by id and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;

import www.YSxindianyi.app.R;

public final class FragmentDayReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner bannerDay;

    @NonNull
    public final Banner bannerDoing;

    @NonNull
    public final Banner bannerSleep;

    /**
     * The calendar fields are library types, so the layout must declare exactly these classes
     * under calendarLayout and calendarView.
     */
    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llDay;

    @NonNull
    public final LinearLayout llDoing;

    @NonNull
    public final LinearLayout llSleep;

    /**
     * Here the NestedScrollView is an ordinary child found by id, not the root. The root is the
     * LinearLayout held in rootView.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvDay;

    /**
     * Private, so every instance comes from bind with all eleven views already verified as
     * non-null.
     */
    private FragmentDayReportBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerDay,
            @NonNull Banner bannerDoing, @NonNull Banner bannerSleep,
            @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout llDay, @NonNull LinearLayout llDoing,
            @NonNull LinearLayout llSleep, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.bannerDay = bannerDay;
        this.bannerDoing = bannerDoing;
        this.bannerSleep = bannerSleep;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ivSwitch = ivSwitch;
        this.llDay = llDay;
        this.llDoing = llDoing;
        this.llSleep = llSleep;
        this.nestedScrollView = nestedScrollView;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDayReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root
        // while still letting the inflater use parent to build layout params.
        View root = inflater.inflate(R.layout.fragment_day_report, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, from banner_day through tv_day. The first null result
     * stops the search, so later ids are not checked.
     */
    @NonNull
    public static FragmentDayReportBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner_day;
            Banner bannerDay = ViewBindings.findChildViewById(rootView, id);
            if (bannerDay == null) {
                break missingId;
            }

            id = R.id.banner_doing;
            Banner bannerDoing = ViewBindings.findChildViewById(rootView, id);
            if (bannerDoing == null) {
                break missingId;
            }

            id = R.id.banner_sleep;
            Banner bannerSleep = ViewBindings.findChildViewById(rootView, id);
            if (bannerSleep == null) {
                break missingId;
            }

            // The result is cast to the library's CalendarLayout at this assignment, so a
            // different class under this id throws a ClassCastException instead of breaking out.
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_day;
            LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
            if (llDay == null) {
                break missingId;
            }

            id = R.id.ll_doing;
            LinearLayout llDoing = ViewBindings.findChildViewById(rootView, id);
            if (llDoing == null) {
                break missingId;
            }

            id = R.id.ll_sleep;
            LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
            if (llSleep == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout requires the tree passed to bind to have a
            // LinearLayout at its root, not merely contain these ids.
            return new FragmentDayReportBinding((LinearLayout) rootView, bannerDay, bannerDoing,
                    bannerSleep, calendarLayout, calendarView, ivSwitch, llDay, llDoing, llSleep,
                    nestedScrollView, tvDay);
        }
        // id still holds the last assigned value, which is the lookup that returned null, so the
        // message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
