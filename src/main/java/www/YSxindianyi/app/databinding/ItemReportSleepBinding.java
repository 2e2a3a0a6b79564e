/*
 * Binds item_report_sleep into a holder of an ImageView, three LinearLayouts (one of them the root
 * itself, kept as ll) and four TextViews. inflate creates the tree from the layout and passes its
 * root to bind. bind looks up the seven child IDs in a fixed order and returns the holder once all
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

/** Holds the views of item_report_sleep. */
public final class ItemReportSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAiReport;

  @NonNull
  public final LinearLayout llDoctorReport;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReportText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor, whose nine arguments arrive from bind already checked for null.
   */
  private ItemReportSleepBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReportIcon,
      @NonNull LinearLayout ll, @NonNull LinearLayout llAiReport,
      @NonNull LinearLayout llDoctorReport, @NonNull TextView tvEndTime,
      @NonNull TextView tvReportText, @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReportIcon = ivReportIcon;
    this.ll = ll;
    this.llAiReport = llAiReport;
    this.llDoctorReport = llDoctorReport;
    this.tvEndTime = tvEndTime;
    this.tvReportText = tvReportText;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item root because attachToRoot is false. Attaching to parent, when
    // asked, happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_report_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      // ll is the root cast to LinearLayout, so it needs no lookup and cannot fail.
      LinearLayout ll = (LinearLayout) rootView;

      // The two report containers are checked before the text views, so if both are absent the
      // exception names ll_ai_report.
      id = R.id.ll_ai_report;
      LinearLayout llAiReport = ViewBindings.findChildViewById(rootView, id);
      if (llAiReport == null) {
        break missingId;
      }

      id = R.id.ll_doctor_report;
      LinearLayout llDoctorReport = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorReport == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_report_text;
      TextView tvReportText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of another type, even after all lookups
      // succeed.
      return new ItemReportSleepBinding((LinearLayout) rootView, ivReportIcon, ll, llAiReport,
          llDoctorReport, tvEndTime, tvReportText, tvStartTime, tvTime);
    }
    // getResourceName resolves id to its full name. For example, an absent tv_time gives the
    // package name followed by id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
