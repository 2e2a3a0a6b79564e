/*
 * Connects Java code to the views of the fragment_health layout by finding each required child
 * view once and holding it in a public final field. Callers either call inflate, which builds the
 * layout and passes its root to bind, or call bind on a root they already have. bind looks up
 * every child by ID in a fixed order and calls the private constructor only when all are found. If
 * any lookup fails, no instance is created and an exception names the first missing ID. After
 * construction the object only hands out the stored references.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.MyBG;
import www.YSxindianyi.app.widget.MyData;
import www.YSxindianyi.app.widget.MyWaveView;

/**
 * Instances come only from bind, because the constructor is private, so every field of an existing
 * binding refers to a view that was found under the same root.
 */
public final class FragmentHealthBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which gives callers the CoordinatorLayout
     * type without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The public fields from here to waveView match the lookups in bind one for one, and each is
     * assigned once in the constructor and never replaced.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout ctb;

    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView ivBgBattery;

    @NonNull
    public final ImageView ivBluetooth;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ImageView ivDian;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivMsg2;

    @NonNull
    public final ImageView ivPlayTwo;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final LinearLayout llConnected;

    @NonNull
    public final LinearLayout llHeart;

    @NonNull
    public final LinearLayout llHeartNumTab;

    @NonNull
    public final LinearLayout llNoHeart;

    @NonNull
    public final LinearLayout llTabBg;

    @NonNull
    public final LinearLayout llTabLayout;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LottieAnimationView lottieBowen;

    /**
     * The lookup for this field returns whatever view carries the ID, and the assignment casts it
     * to MyBG, so a view of another class under that ID fails with a ClassCastException inside
     * bind rather than returning null.
     */
    @NonNull
    public final MyBG mybg0;

    @NonNull
    public final MyData mydata0;

    @NonNull
    public final ProgressBar pbBattery;

    @NonNull
    public final RelativeLayout rlBEcg;

    @NonNull
    public final RelativeLayout rlEcg0;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlMessageTab;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDoing;

    @NonNull
    public final TextView tvHealth;

    @NonNull
    public final TextView tvHeartNum;

    @NonNull
    public final TextView tvHeartNumTitle;

    @NonNull
    public final TextView tvHeartNumUnit;

    @NonNull
    public final TextView tvHeartSpeed;

    @NonNull
    public final TextView tvNumHeart;

    @NonNull
    public final TextView tvPecenter;

    @NonNull
    public final TextView tvSleep;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvYes;

    /**
     * This field is typed as plain View, so any view class carrying view_battery_dot is accepted,
     * unlike the typed fields around it.
     */
    @NonNull
    public final View viewBatteryDot;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final MyWaveView waveView;

    /**
     * The constructor does no checks of its own; it relies on bind having already rejected any
     * null lookup.
     */
    private FragmentHealthBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CollapsingToolbarLayout ctb, @NonNull CardView cv, @NonNull ImageView ivBgBattery,
            @NonNull ImageView ivBluetooth, @NonNull ImageView ivCalendar, @NonNull ImageView ivDian,
            @NonNull ImageView ivMessage, @NonNull ImageView ivMsg, @NonNull ImageView ivMsg2,
            @NonNull ImageView ivPlayTwo, @NonNull ImageView ivTopBg, @NonNull LinearLayout llConnected,
            @NonNull LinearLayout llHeart, @NonNull LinearLayout llHeartNumTab, @NonNull LinearLayout llNoHeart,
            @NonNull LinearLayout llTabBg, @NonNull LinearLayout llTabLayout,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieBowen,
            @NonNull MyBG mybg0, @NonNull MyData mydata0, @NonNull ProgressBar pbBattery,
            @NonNull RelativeLayout rlBEcg, @NonNull RelativeLayout rlEcg0, @NonNull RelativeLayout rlMessage,
            @NonNull RelativeLayout rlMessageTab, @NonNull DslTabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvDoing, @NonNull TextView tvHealth, @NonNull TextView tvHeartNum,
            @NonNull TextView tvHeartNumTitle, @NonNull TextView tvHeartNumUnit, @NonNull TextView tvHeartSpeed,
            @NonNull TextView tvNumHeart, @NonNull TextView tvPecenter, @NonNull TextView tvSleep,
            @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvYes,
            @NonNull View viewBatteryDot, @NonNull ViewPager2 viewPager2, @NonNull MyWaveView waveView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctb = ctb;
        this.cv = cv;
        this.ivBgBattery = ivBgBattery;
        this.ivBluetooth = ivBluetooth;
        this.ivCalendar = ivCalendar;
        this.ivDian = ivDian;
        this.ivMessage = ivMessage;
        this.ivMsg = ivMsg;
        this.ivMsg2 = ivMsg2;
        this.ivPlayTwo = ivPlayTwo;
        this.ivTopBg = ivTopBg;
        this.llConnected = llConnected;
        this.llHeart = llHeart;
        this.llHeartNumTab = llHeartNumTab;
        this.llNoHeart = llNoHeart;
        this.llTabBg = llTabBg;
        this.llTabLayout = llTabLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieBowen = lottieBowen;
        this.mybg0 = mybg0;
        this.mydata0 = mydata0;
        this.pbBattery = pbBattery;
        this.rlBEcg = rlBEcg;
        this.rlEcg0 = rlEcg0;
        this.rlMessage = rlMessage;
        this.rlMessageTab = rlMessageTab;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvDoing = tvDoing;
        this.tvHealth = tvHealth;
        this.tvHeartNum = tvHeartNum;
        this.tvHeartNumTitle = tvHeartNumTitle;
        this.tvHeartNumUnit = tvHeartNumUnit;
        this.tvHeartSpeed = tvHeartSpeed;
        this.tvNumHeart = tvNumHeart;
        this.tvPecenter = tvPecenter;
        this.tvSleep = tvSleep;
        this.tvText = tvText;
        this.tvTime = tvTime;
        this.tvYes = tvYes;
        this.viewBatteryDot = viewBatteryDot;
        this.viewPager2 = viewPager2;
        this.waveView = waveView;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, so the fields and this root always
     * belong to one view tree.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater has no parent to build layout
     * params for the root, and layout_ attributes on the XML root are not applied.
     */
    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    /**
     * Inflates and optionally attaches in one call, returning a binding whose fields are already
     * filled.
     */
    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, while
        // attachToRoot stays false so the call returns the layout's own root instead of the
        // parent. Attaching is done by hand below.
        View root = layoutInflater.inflate(R.layout.fragment_health, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root goes through the same checks as an externally supplied view, so a layout
        // missing any required ID fails here during inflation.
        return bind(root);
    }


    /**
     * Builds a binding over an existing view tree whose root must be a CoordinatorLayout, throwing
     * if any required child ID cannot be found.
     */
    @NonNull
    public static FragmentHealthBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Each failed lookup jumps with break to the code after this labeled block, skipping the
        // return. Only a run where every lookup succeeds reaches the constructor call.
        missingId: {
            // id is set before every lookup and stays at the last value tried, so after a break it
            // holds the ID that was not found.
            id = R.id.appbar;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when nothing matches.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ctb;
            CollapsingToolbarLayout ctb = ViewBindings.findChildViewById(rootView, id);
            if (ctb == null) {
                break missingId;
            }

            id = R.id.cv;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.iv_bg_battery;
            ImageView ivBgBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBgBattery == null) {
                break missingId;
            }

            id = R.id.iv_bluetooth;
            ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetooth == null) {
                break missingId;
            }

            id = R.id.iv_calendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.iv_dian;
            ImageView ivDian = ViewBindings.findChildViewById(rootView, id);
            if (ivDian == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.iv_msg_2;
            ImageView ivMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg2 == null) {
                break missingId;
            }

            id = R.id.iv_play_two;
            ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayTwo == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_connected;
            LinearLayout llConnected = ViewBindings.findChildViewById(rootView, id);
            if (llConnected == null) {
                break missingId;
            }

            id = R.id.ll_heart;
            LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
            if (llHeart == null) {
                break missingId;
            }

            id = R.id.ll_heart_num_tab;
            LinearLayout llHeartNumTab = ViewBindings.findChildViewById(rootView, id);
            if (llHeartNumTab == null) {
                break missingId;
            }

            id = R.id.ll_no_heart;
            LinearLayout llNoHeart = ViewBindings.findChildViewById(rootView, id);
            if (llNoHeart == null) {
                break missingId;
            }

            id = R.id.ll_tab_bg;
            LinearLayout llTabBg = ViewBindings.findChildViewById(rootView, id);
            if (llTabBg == null) {
                break missingId;
            }

            id = R.id.ll_tabLayout;
            LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTabLayout == null) {
                break missingId;
            }

            id = R.id.lottie_animationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.lottie_bowen;
            LottieAnimationView lottieBowen = ViewBindings.findChildViewById(rootView, id);
            if (lottieBowen == null) {
                break missingId;
            }

            id = R.id.mybg0;
            // MyBG, MyData and MyWaveView come from the app's own widget package. The cast on
            // assignment requires the layout to use exactly these classes, or subclasses of them,
            // under these IDs.
            MyBG mybg0 = ViewBindings.findChildViewById(rootView, id);
            if (mybg0 == null) {
                break missingId;
            }

            id = R.id.mydata0;
            MyData mydata0 = ViewBindings.findChildViewById(rootView, id);
            if (mydata0 == null) {
                break missingId;
            }

            id = R.id.pb_battery;
            ProgressBar pbBattery = ViewBindings.findChildViewById(rootView, id);
            if (pbBattery == null) {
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

            id = R.id.rl_message;
            RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_message_tab;
            RelativeLayout rlMessageTab = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageTab == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_doing;
            TextView tvDoing = ViewBindings.findChildViewById(rootView, id);
            if (tvDoing == null) {
                break missingId;
            }

            id = R.id.tv_health;
            TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvHealth == null) {
                break missingId;
            }

            id = R.id.tv_heart_num;
            TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartNum == null) {
                break missingId;
            }

            id = R.id.tv_heart_num_title;
            TextView tvHeartNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_heart_num_unit;
            TextView tvHeartNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartNumUnit == null) {
                break missingId;
            }

            id = R.id.tv_heart_speed;
            TextView tvHeartSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartSpeed == null) {
                break missingId;
            }

            id = R.id.tv_num_heart;
            TextView tvNumHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvNumHeart == null) {
                break missingId;
            }

            id = R.id.tv_pecenter;
            TextView tvPecenter = ViewBindings.findChildViewById(rootView, id);
            if (tvPecenter == null) {
                break missingId;
            }

            id = R.id.tv_sleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Order decides which ID gets reported. If tv_time and tv_yes were both missing, the
            // lookup for tv_time breaks first and tv_yes is never checked.
            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            id = R.id.view_battery_dot;
            View viewBatteryDot = ViewBindings.findChildViewById(rootView, id);
            if (viewBatteryDot == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            id = R.id.wave_view;
            MyWaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups have passed, so a root that is not a
            // CoordinatorLayout fails with a ClassCastException rather than the missing-view
            // message.
            return new FragmentHealthBinding((CoordinatorLayout) rootView, appbar, ctb, cv,
                    ivBgBattery, ivBluetooth, ivCalendar, ivDian, ivMessage, ivMsg, ivMsg2,
                    ivPlayTwo, ivTopBg, llConnected, llHeart, llHeartNumTab, llNoHeart, llTabBg,
                    llTabLayout, lottieAnimationView, lottieBowen, mybg0, mydata0, pbBattery,
                    rlBEcg, rlEcg0, rlMessage, rlMessageTab, tabLayout, toolbar, tvDoing, tvHealth,
                    tvHeartNum, tvHeartNumTitle, tvHeartNumUnit, tvHeartSpeed, tvNumHeart,
                    tvPecenter, tvSleep, tvText, tvTime, tvYes, viewBatteryDot, viewPager2,
                    waveView);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, a missing
        // tv_yes yields a name ending in id/tv_yes, which is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying that readable name, so the failure
        // points at the layout entry rather than at a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
