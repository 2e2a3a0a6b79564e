/*
 * Binds fragment_doing_show_result, a LinearLayout root with seven required children: a
 * LinearLayout, a RecyclerView, three TextViews, and views of the MyData and MyWaveView classes.
 * The inflate overloads create the tree and hand it to bind. bind looks each child up by id,
 * casting it to its declared type, and constructs the binding only when every child exists. A
 * missing id ends the lookups and is named in a NullPointerException.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.MyData;
import www.YSxindianyi.app.widget.MyWaveView;

/** Holds the views of fragment_doing_show_result. */
public final class FragmentDoingShowResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llZiyou;

  @NonNull
  public final MyData mydata0;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCalNum;

  @NonNull
  public final TextView tvTargetHeart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MyWaveView waveView;

  /**
   * Private; bind is the only caller, and it passes views that have already been null-checked and
   * typed.
   */
  private FragmentDoingShowResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZiyou, @NonNull MyData mydata0, @NonNull RecyclerView rv,
      @NonNull TextView tvCalNum, @NonNull TextView tvTargetHeart, @NonNull TextView tvTime,
      @NonNull MyWaveView waveView) {
    this.rootView = rootView;
    this.llZiyou = llZiyou;
    this.mydata0 = mydata0;
    this.rv = rv;
    this.tvCalNum = tvCalNum;
    this.tvTargetHeart = tvTargetHeart;
    this.tvTime = tvTime;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoingShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoingShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the layout root; adding to parent is a
    // separate step, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doing_show_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoingShowResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field declaration order: ll_ziyou, mydata0, rv, tv_cal_num, tv_target_heart,
    // tv_time, wave_view.
    missingId: {
      id = R.id.ll_ziyou;
      LinearLayout llZiyou = ViewBindings.findChildViewById(rootView, id);
      if (llZiyou == null) {
        break missingId;
      }

      id = R.id.mydata0;
      // If a view with this id has a class other than MyData, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      MyData mydata0 = ViewBindings.findChildViewById(rootView, id);
      if (mydata0 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cal_num;
      TextView tvCalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCalNum == null) {
        break missingId;
      }

      id = R.id.tv_target_heart;
      TextView tvTargetHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetHeart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wave_view;
      MyWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after all seven children were found.
      return new FragmentDoingShowResultBinding((LinearLayout) rootView, llZiyou, mydata0, rv,
          tvCalNum, tvTargetHeart, tvTime, waveView);
    }
    // id still holds the id of the failed lookup, for example R.id.wave_view if only that view is
    // missing, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
