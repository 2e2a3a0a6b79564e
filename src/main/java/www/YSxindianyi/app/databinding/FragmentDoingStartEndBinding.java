/*
 * Holds typed references to every child view of the fragment_doing_start_end layout, so the
 * fragment using it can reach them without its own lookups or casts. An instance comes either from
 * inflate, which inflates the layout and passes its root to bind, or from bind called on an
 * already inflated root. bind resolves all twenty child views in a fixed order and throws as soon
 * as one is absent, so a returned binding never carries a null field. All fields are final and are
 * set once by the private constructor.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import www.YSxindianyi.app.R;

/**
 * The ViewBinding contract only requires getRoot; the narrower RelativeLayout return type matches
 * the cast made in bind.
 */
public final class FragmentDoingStartEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBgBattery;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivGoon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llConect;

  @NonNull
  public final LinearLayout llXin;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar pbBattery;

  @NonNull
  public final RelativeLayout rlXin;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvMaddle;

  @NonNull
  public final TextView tvPecenter;

  @NonNull
  public final TextView tvYes;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBatteryDot;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentDoingStartEndBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivBgBattery, @NonNull ImageView ivEnd,
      @NonNull ImageView ivGif, @NonNull ImageView ivGoon, @NonNull ImageView ivImg,
      @NonNull ImageView ivPause, @NonNull ImageView ivUp, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llConect, @NonNull LinearLayout llXin,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar pbBattery,
      @NonNull RelativeLayout rlXin, @NonNull TextView tvHeartNum, @NonNull TextView tvJc,
      @NonNull TextView tvMaddle, @NonNull TextView tvPecenter, @NonNull TextView tvYes,
      @NonNull View viewBatteryDot) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivBgBattery = ivBgBattery;
    this.ivEnd = ivEnd;
    this.ivGif = ivGif;
    this.ivGoon = ivGoon;
    this.ivImg = ivImg;
    this.ivPause = ivPause;
    this.ivUp = ivUp;
    this.llButton = llButton;
    this.llConect = llConect;
    this.llXin = llXin;
    this.lottieAnimationView = lottieAnimationView;
    this.pbBattery = pbBattery;
    this.rlXin = rlXin;
    this.tvHeartNum = tvHeartNum;
    this.tvJc = tvJc;
    this.tvMaddle = tvMaddle;
    this.tvPecenter = tvPecenter;
    this.tvYes = tvYes;
    this.viewBatteryDot = viewBatteryDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * the root has none until it is added to a container.
   */
  @NonNull
  public static FragmentDoingStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it and
   * a null parent throws.
   */
  @NonNull
  public static FragmentDoingStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still yields LayoutParams fitted to parent, while
    // the attach step is done separately below.
    View root = inflater.inflate(R.layout.fragment_doing_start_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; a root of another View type is only
   * rejected after the lookups, by the RelativeLayout cast in the return, with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentDoingStartEndBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after a break it
    // still holds the ID that failed.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks straight to the error
    // path below and skips construction.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the order is reported.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_battery;
      ImageView ivBgBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBattery == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_goon;
      ImageView ivGoon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_conect;
      LinearLayout llConect = ViewBindings.findChildViewById(rootView, id);
      if (llConect == null) {
        break missingId;
      }

      id = R.id.ll_xin;
      LinearLayout llXin = ViewBindings.findChildViewById(rootView, id);
      if (llXin == null) {
        break missingId;
      }

      id = R.id.lottie_animationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.pb_battery;
      ProgressBar pbBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbBattery == null) {
        break missingId;
      }

      id = R.id.rl_xin;
      RelativeLayout rlXin = ViewBindings.findChildViewById(rootView, id);
      if (rlXin == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_maddle;
      TextView tvMaddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaddle == null) {
        break missingId;
      }

      id = R.id.tv_pecenter;
      TextView tvPecenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPecenter == null) {
        break missingId;
      }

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

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentDoingStartEndBinding((RelativeLayout) rootView, ibBack, ivBgBattery, ivEnd,
          ivGif, ivGoon, ivImg, ivPause, ivUp, llButton, llConect, llXin, lottieAnimationView,
          pbBattery, rlXin, tvHeartNum, tvJc, tvMaddle, tvPecenter, tvYes, viewBatteryDot);
    }
    // Converts the numeric ID into its full resource name; for example, if iv_end is missing, id
    // equals R.id.iv_end at the break and the name ends in id/iv_end.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, so a layout that lacks one of these IDs fails here
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
