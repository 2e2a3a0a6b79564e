/*
 * Turns the fragment_sleep_model layout into a typed holder of its views: a NestedScrollView at
 * the root and forty-three required child views beneath it. Callers either inflate the layout with
 * one of the two inflate methods or pass an already inflated tree to bind. Both paths end in bind,
 * which looks up every child by id and hands them all to the private constructor. Construction
 * only happens after every lookup has succeeded, so each public field of a returned object is
 * non-null. The fields are final and there is no other state, so the object mirrors the tree as it
 * was found at bind time.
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

public final class FragmentSleepModelBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed through getRoot rather than as a public field; bind gets
   * it by casting the view it was given, not by looking up an id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final EcgShowView ecgview;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlayTwo;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivWebB;

  @NonNull
  public final LinearLayout llDoctorReport;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFore;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llNoAi;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llReportMore;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llSleepPre;

  @NonNull
  public final LinearLayout llSleepPre2;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout llWebUp;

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
  public final TextView tvFive;

  @NonNull
  public final TextView tvFore;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTimeDoctorReport;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWebB;

  /**
   * Private, so bind is the only way to get an instance; it stores each view as given and checks
   * nothing itself, relying on bind having already rejected every null.
   */
  private FragmentSleepModelBinding(@NonNull NestedScrollView rootView, @NonNull CardView cv,
      @NonNull EcgShowView ecgview, @NonNull ImageView ivFive, @NonNull ImageView ivFore,
      @NonNull ImageView ivMore, @NonNull ImageView ivNo, @NonNull ImageView ivOne,
      @NonNull ImageView ivPlayTwo, @NonNull ImageView ivSix, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull ImageView ivWebB,
      @NonNull LinearLayout llDoctorReport, @NonNull LinearLayout llFive,
      @NonNull LinearLayout llFore, @NonNull LinearLayout llHeart, @NonNull LinearLayout llNoAi,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llReportMore,
      @NonNull LinearLayout llSix, @NonNull LinearLayout llSleepPre,
      @NonNull LinearLayout llSleepPre2, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llWeb, @NonNull LinearLayout llWebUp,
      @NonNull MyBG mybg0, @NonNull MyData mydata0, @NonNull RelativeLayout rlBEcg,
      @NonNull RelativeLayout rlEcg0, @NonNull TextView tvDurationDoctorReport,
      @NonNull TextView tvFive, @NonNull TextView tvFore, @NonNull TextView tvHeartNum,
      @NonNull TextView tvMore, @NonNull TextView tvOne, @NonNull TextView tvSix,
      @NonNull TextView tvSubmit, @NonNull TextView tvText, @NonNull TextView tvThree,
      @NonNull TextView tvTimeDoctorReport, @NonNull TextView tvTwo, @NonNull TextView tvWebB) {
    this.rootView = rootView;
    this.cv = cv;
    this.ecgview = ecgview;
    this.ivFive = ivFive;
    this.ivFore = ivFore;
    this.ivMore = ivMore;
    this.ivNo = ivNo;
    this.ivOne = ivOne;
    this.ivPlayTwo = ivPlayTwo;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivWebB = ivWebB;
    this.llDoctorReport = llDoctorReport;
    this.llFive = llFive;
    this.llFore = llFore;
    this.llHeart = llHeart;
    this.llNoAi = llNoAi;
    this.llOne = llOne;
    this.llReportMore = llReportMore;
    this.llSix = llSix;
    this.llSleepPre = llSleepPre;
    this.llSleepPre2 = llSleepPre2;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.llWeb = llWeb;
    this.llWebUp = llWebUp;
    this.mybg0 = mybg0;
    this.mydata0 = mydata0;
    this.rlBEcg = rlBEcg;
    this.rlEcg0 = rlEcg0;
    this.tvDurationDoctorReport = tvDurationDoctorReport;
    this.tvFive = tvFive;
    this.tvFore = tvFore;
    this.tvHeartNum = tvHeartNum;
    this.tvMore = tvMore;
    this.tvOne = tvOne;
    this.tvSix = tvSix;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
    this.tvThree = tvThree;
    this.tvTimeDoctorReport = tvTimeDoctorReport;
    this.tvTwo = tvTwo;
    this.tvWebB = tvWebB;
  }

  /**
   * Returns the same object that was passed to bind, typed as NestedScrollView through the
   * covariant return of the ViewBinding method.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSleepModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on it
   * and throws NullPointerException.
   */
  @NonNull
  public static FragmentSleepModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from the parent's type, while the actual attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_sleep_model, parent, false);
    // Because attaching happens before bind, the root of the returned binding already sits inside
    // parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and returns a binding only when all are
   * present; the first absent id stops the search and becomes an exception naming that id.
   */
  @NonNull
  public static FragmentSleepModelBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it still holds the id of the view that was not
    // found; for example, if iv_five is absent it equals R.id.iv_five and none of the later ids
    // are tried.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path
    // below; when every lookup succeeds the block ends in a return, so that path is never reached.
    missingId: {
      id = R.id.cv;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type at this assignment, so a view with the right id but a different class raises
      // ClassCastException instead of giving null.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ecgview;
      // EcgShowView, like MyBG and MyData further down, comes from the app's own widget package
      // and is found by id in the same way as the platform widgets, so its class in the layout
      // must match this declared type.
      EcgShowView ecgview = ViewBindings.findChildViewById(rootView, id);
      if (ecgview == null) {
        break missingId;
      }

      id = R.id.iv_five;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.iv_fore;
      ImageView ivFore = ViewBindings.findChildViewById(rootView, id);
      if (ivFore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_play_two;
      ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTwo == null) {
        break missingId;
      }

      id = R.id.iv_six;
      ImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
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

      id = R.id.ll_five;
      LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_fore;
      LinearLayout llFore = ViewBindings.findChildViewById(rootView, id);
      if (llFore == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_no_ai;
      LinearLayout llNoAi = ViewBindings.findChildViewById(rootView, id);
      if (llNoAi == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_report_more;
      LinearLayout llReportMore = ViewBindings.findChildViewById(rootView, id);
      if (llReportMore == null) {
        break missingId;
      }

      id = R.id.ll_six;
      LinearLayout llSix = ViewBindings.findChildViewById(rootView, id);
      if (llSix == null) {
        break missingId;
      }

      id = R.id.ll_sleep_pre;
      LinearLayout llSleepPre = ViewBindings.findChildViewById(rootView, id);
      if (llSleepPre == null) {
        break missingId;
      }

      id = R.id.ll_sleep_pre_2;
      LinearLayout llSleepPre2 = ViewBindings.findChildViewById(rootView, id);
      if (llSleepPre2 == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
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

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_fore;
      TextView tvFore = ViewBindings.findChildViewById(rootView, id);
      if (tvFore == null) {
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

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time_doctor_report;
      TextView tvTimeDoctorReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDoctorReport == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Only when this last lookup succeeds have all forty-three children been found and the
      // constructor call can run.
      id = R.id.tv_web_b;
      TextView tvWebB = ViewBindings.findChildViewById(rootView, id);
      if (tvWebB == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; a root of any other type
      // throws ClassCastException here, after all the lookups have passed.
      return new FragmentSleepModelBinding((NestedScrollView) rootView, cv, ecgview, ivFive, ivFore,
          ivMore, ivNo, ivOne, ivPlayTwo, ivSix, ivThree, ivTwo, ivWebB, llDoctorReport, llFive,
          llFore, llHeart, llNoAi, llOne, llReportMore, llSix, llSleepPre, llSleepPre2, llThree,
          llTwo, llWeb, llWebUp, mybg0, mydata0, rlBEcg, rlEcg0, tvDurationDoctorReport, tvFive,
          tvFore, tvHeartNum, tvMore, tvOne, tvSix, tvSubmit, tvText, tvThree, tvTimeDoctorReport,
          tvTwo, tvWebB);
    }
    // getResourceName turns the failing integer id into its full name in package:type/entry form,
    // so the message points at the layout element and not at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result, so a layout
    // mismatch shows up at bind time and not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
