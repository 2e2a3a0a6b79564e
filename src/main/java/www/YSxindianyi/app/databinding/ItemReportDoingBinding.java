/*
 * Binds item_report_doing: the LinearLayout root, also kept as ll, plus four required TextViews.
 * Both inflate overloads build the tree from the layout and delegate to bind. bind skips the
 * lookup for ll, checks the four text views in order, and throws a NullPointerException naming the
 * first absent one.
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

import www.YSxindianyi.app.R;

/** Holds the views of item_report_doing. */
public final class ItemReportDoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  private ItemReportDoingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvEndTime, @NonNull TextView tvHeartNum, @NonNull TextView tvStartTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvEndTime = tvEndTime;
    this.tvHeartNum = tvHeartNum;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_doing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDoingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first statement sets ll rather than id, so no lookup comes before it, and every break
      // below comes after id is assigned.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_end_time;
      // findChildViewById searches only beneath the root, so these IDs must sit on descendants.
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNum == null) {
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

      // This cast and the one for ll apply to the same object, so the rootView and ll fields are
      // identical.
      return new ItemReportDoingBinding((LinearLayout) rootView, ll, tvEndTime, tvHeartNum,
          tvStartTime, tvTime);
    }
    // With tv_end_time and tv_heart_num found but tv_start_time absent, id is R.id.tv_start_time
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
