/*
 * Binds the fragment_report layout, giving typed access to a DslTabLayout, a ViewPager2 and the
 * tv_day and tv_week text views under a LinearLayout root. inflate creates the tree and forwards
 * its root to bind, which resolves the four children in order and reports the first absent one by
 * resource name in a NullPointerException.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import www.YSxindianyi.app.R;

public final class FragmentReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this, and only with all four children found.
     */
    private FragmentReportBinding(@NonNull LinearLayout rootView,
        @NonNull DslTabLayout tabLayout, @NonNull TextView tvDay, @NonNull TextView tvWeek,
        @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters; attachment happens
     * separately through addView, so bind always sees this layout's root.
     */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // tabLayout is checked first; if it is missing, tv_day, tv_week and view_pager2 are not
        // looked up at all.
        missingId: {
            id = R.id.tabLayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // view_pager2 is the last check; a tree with every view except it yields an error
            // naming view_pager2.
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new FragmentReportBinding((LinearLayout) rootView, tabLayout, tvDay, tvWeek,
                viewPager2);
        }
        // Reached only through a break, so id holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
