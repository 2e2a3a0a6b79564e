/*
 * Binds the fragment_sign layout: a LinearLayout root with three RecyclerViews, a LinaToolBar and
 * two TextViews. inflate builds the view tree from the layout resource and passes the root to
 * bind. bind looks up the six children in field order and throws a NullPointerException with the
 * resource name of the first id it cannot find. A returned binding therefore always has every
 * field set. This layout's toolbar id is toolbar, unlike ll_tool_bar in the other layouts, so the
 * field is named toolbar.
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
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvWeekCurrent;

  @NonNull
  public final RecyclerView rvWeekList;

  @NonNull
  public final LinaToolBar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekTitle;

  private FragmentSignBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvWeekCurrent, @NonNull RecyclerView rvWeekList,
      @NonNull LinaToolBar toolbar, @NonNull TextView tvDay, @NonNull TextView tvWeekTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.rvWeekCurrent = rvWeekCurrent;
    this.rvWeekList = rvWeekList;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvWeekTitle = tvWeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root carries no layout params from a container and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is done by addView so
    // that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The three RecyclerView lookups use distinct ids (rv, rv_week_current, rv_week_list), so
      // each field refers to a separate list in the layout.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_week_current;
      RecyclerView rvWeekCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekCurrent == null) {
        break missingId;
      }

      id = R.id.rv_week_list;
      RecyclerView rvWeekList = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekList == null) {
        break missingId;
      }

      // This lookup uses R.id.toolbar, so renaming that id in the layout makes bind throw here.
      id = R.id.toolbar;
      LinaToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentSignBinding((LinearLayout) rootView, rv, rvWeekCurrent, rvWeekList, toolbar,
          tvDay, tvWeekTitle);
    }
    // Example: if rv and rv_week_current exist but rv_week_list does not, id stays
    // R.id.rv_week_list, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
