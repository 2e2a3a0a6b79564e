/*
 * Binds item_report_day, exposing an ImageView, three TextViews and the root LinearLayout under
 * the extra name ll. inflate builds the views from the layout and calls bind. bind finds the
 * children in order and assigns ll directly from the root. It either returns the holder or throws
 * a NullPointerException naming the first absent ID.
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

/** Holds the views of item_report_day. */
public final class ItemReportDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReportIcon;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvReportText;

  @NonNull
  public final TextView tvTime;

  private ItemReportDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReportIcon,
      @NonNull LinearLayout ll, @NonNull TextView tvHeartNum, @NonNull TextView tvReportText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReportIcon = ivReportIcon;
    this.ll = ll;
    this.tvHeartNum = tvHeartNum;
    this.tvReportText = tvReportText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes declared on the root are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_day, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      // Taken from the root without a null check. id still holds R.id.iv_report_icon, which was
      // already found, so any later break reassigns id first.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_heart_num;
      TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_report_text;
      TextView tvReportText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemReportDayBinding((LinearLayout) rootView, ivReportIcon, ll, tvHeartNum,
          tvReportText, tvTime);
    }
    // For example, if iv_report_icon and tv_heart_num exist but tv_report_text does not, id is
    // R.id.tv_report_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
