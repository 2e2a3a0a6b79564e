/*
 * Wraps the view tree inflated from the fragment_day_model layout, whose root is a
 * NestedScrollView, and exposes twenty-five of its descendants as final fields so callers do not
 * repeat findViewById calls. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves each child by id and only then calls the private constructor. bind is public, so
 * it also accepts a tree built elsewhere from the same layout. A missing child stops construction
 * with a NullPointerException naming the first absent id, so a binding either exists with every
 * field set or is never returned.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.EcgShowView;
import www.YSxindianyi.app.widget.MyBG;
import www.YSxindianyi.app.widget.MyData;

/**
 * Holds only references. The views stay owned by the inflated hierarchy, and the binding keeps
 * them reachable for as long as the binding itself is held.
 */
public final class FragmentDayModelBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which the ViewBinding interface requires. Its
     * type is NestedScrollView because bind casts the root to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field is non-null by construction, because bind reaches the constructor only
     * after each lookup has returned a view.
     */
    @NonNull
    public final CardView cv;

    /**
     * Typed as the app's EcgShowView widget, so the layout must declare that class, or a subclass,
     * under the ecgview id.
     */
    @NonNull
    public final EcgShowView ecgview;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNoN;

    @NonNull
    public final ImageView ivPlayTwo;

    @NonNull
    public final ImageView ivWebB;

    @NonNull
    public final LinearLayout llDoctorReport;

    @NonNull
    public final LinearLayout llHeart;

    @NonNull
    public final LinearLayout llMoreNo;

    @NonNull
    public final LinearLayout llNoAi;

    @NonNull
    public final LinearLayout llNoHeart;

    @NonNull
    public final LinearLayout llReportMore;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final LinearLayout llWebUp;

    /**
     * mybg0 and mydata0 use the app's MyBG and MyData widget classes, and the layout must declare
     * those exact types under these ids.
     */
    @NonNull
    public final MyBG mybg0;

    @NonNull
    public final MyData mydata0;

    @NonNull
    public final RelativeLayout rlBEcg;

    @NonNull
    public final RelativeLayout rlEcg0;

    @NonNull
    public final TextView tvDurationDoctorReport;

    @NonNull
    public final TextView tvHeartNum;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTimeDoctorReport;

    @NonNull
    public final TextView tvWebB;

    /**
     * Private, so instances come only from bind, which has already proven every argument non-null.
     * Parameters are stored as given, in declaration order.
     */
    private FragmentDayModelBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cv, @NonNull EcgShowView ecgview, @NonNull ImageView ivMore,
            @NonNull ImageView ivNoN, @NonNull ImageView ivPlayTwo, @NonNull ImageView ivWebB,
            @NonNull LinearLayout llDoctorReport, @NonNull LinearLayout llHeart,
            @NonNull LinearLayout llMoreNo, @NonNull LinearLayout llNoAi,
            @NonNull LinearLayout llNoHeart, @NonNull LinearLayout llReportMore,
            @NonNull LinearLayout llWeb, @NonNull LinearLayout llWebUp, @NonNull MyBG mybg0,
            @NonNull MyData mydata0, @NonNull RelativeLayout rlBEcg, @NonNull RelativeLayout rlEcg0,
            @NonNull TextView tvDurationDoctorReport, @NonNull TextView tvHeartNum,
            @NonNull TextView tvMore, @NonNull TextView tvStart, @NonNull TextView tvText,
            @NonNull TextView tvTimeDoctorReport, @NonNull TextView tvWebB) {
        this.rootView = rootView;
        this.cv = cv;
        this.ecgview = ecgview;
        this.ivMore = ivMore;
        this.ivNoN = ivNoN;
        this.ivPlayTwo = ivPlayTwo;
        this.ivWebB = ivWebB;
        this.llDoctorReport = llDoctorReport;
        this.llHeart = llHeart;
        this.llMoreNo = llMoreNo;
        this.llNoAi = llNoAi;
        this.llNoHeart = llNoHeart;
        this.llReportMore = llReportMore;
        this.llWeb = llWeb;
        this.llWebUp = llWebUp;
        this.mybg0 = mybg0;
        this.mydata0 = mydata0;
        this.rlBEcg = rlBEcg;
        this.rlEcg0 = rlEcg0;
        this.tvDurationDoctorReport = tvDurationDoctorReport;
        this.tvHeartNum = tvHeartNum;
        this.tvMore = tvMore;
        this.tvStart = tvStart;
        this.tvText = tvText;
        this.tvTimeDoctorReport = tvTimeDoctorReport;
        this.tvWebB = tvWebB;
    }

    /**
     * Returns the layout's own root, not a parent it may have been attached to. The public fields
     * are all descendants of this view.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
     * must attach it and supply layout parameters itself.
     */
    @NonNull
    public static FragmentDayModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater with attach set to false, which lets the inflater
     * build layout params for the parent's type without adding the view. Attaching is done
     * separately so that the root handed to bind is always the layout's own NestedScrollView.
     * Inflating with attach set to true would return the parent instead.
     */
    @NonNull
    public static FragmentDayModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_day_model, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a tree holding every id below. It is cast to NestedScrollView only after
     * all lookups succeed, so any other root class fails with a ClassCastException at the very
     * end.
     */
    @NonNull
    public static FragmentDayModelBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so after a break it still names the lookup that
        // failed. For example, if cv and ecgview are found but iv_more is not, the exception names
        // iv_more, and the ids after it are never checked.
        missingId: {
            id = R.id.cv;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view of another class under this id raises a ClassCastException here
            // instead of breaking out.
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.ecgview;
            EcgShowView ecgview = ViewBindings.findChildViewById(rootView, id);
            if (ecgview == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_no_n;
            ImageView ivNoN = ViewBindings.findChildViewById(rootView, id);
            if (ivNoN == null) {
                break missingId;
            }

            id = R.id.iv_play_two;
            ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayTwo == null) {
                break missingId;
            }

            id = R.id.iv_web_b;
            ImageView ivWebB = ViewBindings.findChildViewById(rootView, id);
            if (ivWebB == null) {
                break missingId;
            }

            id = R.id.ll_doctor_report;
            LinearLayout llDoctorReport = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorReport == null) {
                break missingId;
            }

            id = R.id.ll_heart;
            LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
            if (llHeart == null) {
                break missingId;
            }

            id = R.id.ll_more_no;
            LinearLayout llMoreNo = ViewBindings.findChildViewById(rootView, id);
            if (llMoreNo == null) {
                break missingId;
            }

            id = R.id.ll_no_ai;
            LinearLayout llNoAi = ViewBindings.findChildViewById(rootView, id);
            if (llNoAi == null) {
                break missingId;
            }

            id = R.id.ll_no_heart;
            LinearLayout llNoHeart = ViewBindings.findChildViewById(rootView, id);
            if (llNoHeart == null) {
                break missingId;
            }

            id = R.id.ll_report_more;
            LinearLayout llReportMore = ViewBindings.findChildViewById(rootView, id);
            if (llReportMore == null) {
                break missingId;
            }

            id = R.id.ll_web;
            LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
            if (llWeb == null) {
                break missingId;
            }

            id = R.id.ll_web_up;
            LinearLayout llWebUp = ViewBindings.findChildViewById(rootView, id);
            if (llWebUp == null) {
                break missingId;
            }

            id = R.id.mybg0;
            MyBG mybg0 = ViewBindings.findChildViewById(rootView, id);
            if (mybg0 == null) {
                break missingId;
            }

            id = R.id.mydata0;
            MyData mydata0 = ViewBindings.findChildViewById(rootView, id);
            if (mydata0 == null) {
                break missingId;
            }

            id = R.id.rl_b_ecg;
            RelativeLayout rlBEcg = ViewBindings.findChildViewById(rootView, id);
            if (rlBEcg == null) {
                break missingId;
            }

            id = R.id.rl_ecg0;
            RelativeLayout rlEcg0 = ViewBindings.findChildViewById(rootView, id);
            if (rlEcg0 == null) {
                break missingId;
            }

            id = R.id.tv_duration_doctor_report;
            TextView tvDurationDoctorReport = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationDoctorReport == null) {
                break missingId;
            }

            id = R.id.tv_heart_num;
            TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartNum == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time_doctor_report;
            TextView tvTimeDoctorReport = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDoctorReport == null) {
                break missingId;
            }

            id = R.id.tv_web_b;
            TextView tvWebB = ViewBindings.findChildViewById(rootView, id);
            if (tvWebB == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned views. The arguments must follow
            // the constructor's parameter order, since many neighbouring parameters share a type
            // and a swap would still compile.
            return new FragmentDayModelBinding((NestedScrollView) rootView, cv, ecgview, ivMore,
                    ivNoN, ivPlayTwo, ivWebB, llDoctorReport, llHeart, llMoreNo, llNoAi, llNoHeart,
                    llReportMore, llWeb, llWebUp, mybg0, mydata0, rlBEcg, rlEcg0,
                    tvDurationDoctorReport, tvHeartNum, tvMore, tvStart, tvText, tvTimeDoctorReport,
                    tvWebB);
        }
        // getResourceName turns the integer id into its full resource name, so the message shows,
        // for example, a name ending in tv_web_b instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Construction ends here, so no caller ever receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
