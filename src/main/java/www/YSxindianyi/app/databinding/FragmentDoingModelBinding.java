/*
 * Binds fragment_doing_model, whose root is a NestedScrollView, to twelve required child views:
 * one ImageView, six LinearLayouts and five TextViews. Both inflate overloads build the tree from
 * R.layout.fragment_doing_model and forward it to bind. bind searches the root's descendants for
 * each id in declaration order and calls the private constructor only after all twelve are found.
 * The first missing id ends the search and is reported in a NullPointerException.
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

import www.YSxindianyi.app.R;

/** Holds the views of fragment_doing_model. */
public final class FragmentDoingModelBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, not as a LinearLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivWebB;

  @NonNull
  public final LinearLayout llDoctorReport;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llNoAi;

  @NonNull
  public final LinearLayout llReportMore;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout llWebUp;

  @NonNull
  public final TextView tvDurationDoctorReport;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeDoctorReport;

  @NonNull
  public final TextView tvWebB;

  /**
   * Takes the root and twelve children in one call; the argument order matches the field order,
   * and bind passes them in that same order.
   */
  private FragmentDoingModelBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivWebB,
      @NonNull LinearLayout llDoctorReport, @NonNull LinearLayout llHeart,
      @NonNull LinearLayout llNoAi, @NonNull LinearLayout llReportMore, @NonNull LinearLayout llWeb,
      @NonNull LinearLayout llWebUp, @NonNull TextView tvDurationDoctorReport,
      @NonNull TextView tvStart, @NonNull TextView tvText, @NonNull TextView tvTimeDoctorReport,
      @NonNull TextView tvWebB) {
    this.rootView = rootView;
    this.ivWebB = ivWebB;
    this.llDoctorReport = llDoctorReport;
    this.llHeart = llHeart;
    this.llNoAi = llNoAi;
    this.llReportMore = llReportMore;
    this.llWeb = llWeb;
    this.llWebUp = llWebUp;
    this.tvDurationDoctorReport = tvDurationDoctorReport;
    this.tvStart = tvStart;
    this.tvText = tvText;
    this.tvTimeDoctorReport = tvTimeDoctorReport;
    this.tvWebB = tvWebB;
  }

  /**
   * The override narrows the return type to NestedScrollView, so scroll methods can be called on
   * the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoingModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added here instead of by the inflater, so the value
    // passed to bind is the NestedScrollView and not the parent.
    View root = inflater.inflate(R.layout.fragment_doing_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoingModelBinding bind(@NonNull View rootView) {
    int id;
    // Twelve sequential lookups. If, say, ll_no_ai is missing, the first three succeed, the fourth
    // breaks, and the remaining eight are skipped.
    missingId: {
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

      id = R.id.ll_no_ai;
      LinearLayout llNoAi = ViewBindings.findChildViewById(rootView, id);
      if (llNoAi == null) {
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

      id = R.id.tv_duration_doctor_report;
      TextView tvDurationDoctorReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDoctorReport == null) {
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
      // Last child lookup; reaching the constructor means all twelve views were found.
      TextView tvWebB = ViewBindings.findChildViewById(rootView, id);
      if (tvWebB == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentDoingModelBinding((NestedScrollView) rootView, ivWebB, llDoctorReport,
          llHeart, llNoAi, llReportMore, llWeb, llWebUp, tvDurationDoctorReport, tvStart, tvText,
          tvTimeDoctorReport, tvWebB);
    }
    // Only a break reaches this line, so id is the resource id that returned null, for example
    // id/tv_web_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
