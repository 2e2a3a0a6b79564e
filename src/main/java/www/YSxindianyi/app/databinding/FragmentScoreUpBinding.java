/*
 * Inflates or wraps the fragment_score_up layout and keeps typed references to its LinearLayout
 * root, a SeekBarAndText and five TextViews. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and builds the object only when all six are found.
 * The first one that is absent stops the search and raises a NullPointerException naming that id.
 * Every reference is final, so callers read the views straight from the fields once bind returns.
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
import www.YSxindianyi.app.widget.SeekBarAndText;

/** Holds the views of fragment_score_up. */
public final class FragmentScoreUpBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBarAndText seekBar;

  @NonNull
  public final TextView tvCalNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvTime;

  private FragmentScoreUpBinding(@NonNull LinearLayout rootView, @NonNull SeekBarAndText seekBar,
      @NonNull TextView tvCalNum, @NonNull TextView tvDesc, @NonNull TextView tvDown,
      @NonNull TextView tvHeartNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCalNum = tvCalNum;
    this.tvDesc = tvDesc;
    this.tvDown = tvDown;
    this.tvHeartNum = tvHeartNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout params from
   * parent without being added to it. The root is then added only when attachToParent is true, and
   * in that case parent must be non-null.
   */
  @NonNull
  public static FragmentScoreUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreUpBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.seek_bar;
      SeekBarAndText seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cal_num;
      TextView tvCalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCalNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentScoreUpBinding((LinearLayout) rootView, seekBar, tvCalNum, tvDesc, tvDown,
          tvHeartNum, tvTime);
    }
    // Turns the numeric id into its resource name. For example, if seek_bar and tv_cal_num were
    // found but tv_desc is absent, id still holds R.id.tv_desc and the message ends with the full
    // name of tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
