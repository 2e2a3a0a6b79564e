/*
 * Binds fragment_week_analyse, giving typed access to a SmartRefreshLayout, a RecyclerView and
 * three TextViews under a LinearLayout root. Callers build it with inflate, which hands the fresh
 * tree to bind, or call bind on an existing tree. bind resolves refreshLayout, rv, tv_week,
 * tv_week_week and tv_week_y in that order. It returns a binding only when all five exist, and
 * otherwise throws a NullPointerException carrying the first missing view's resource name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import www.YSxindianyi.app.R;

/** Holds the views of fragment_week_analyse. */
public final class FragmentWeekAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere below the root, so it need not be a direct child of the LinearLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekWeek;

  @NonNull
  public final TextView tvWeekY;

  private FragmentWeekAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull TextView tvWeek,
      @NonNull TextView tvWeekWeek, @NonNull TextView tvWeekY) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvWeek = tvWeek;
    this.tvWeekWeek = tvWeekWeek;
    this.tvWeekY = tvWeekY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_week_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekAnalyseBinding bind(@NonNull View rootView) {
    // Stays set to the id of the last lookup attempted. For example, after a break from the
    // tv_week_week check it still holds R.id.tv_week_week, and the message names that view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_week;
      TextView tvWeekWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_y;
      TextView tvWeekY = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekY == null) {
        break missingId;
      }

      return new FragmentWeekAnalyseBinding((LinearLayout) rootView, refreshLayout, rv, tvWeek,
          tvWeekWeek, tvWeekY);
    }
    // getResources comes from rootView, so the name is resolved against the resources of the tree
    // that was passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
