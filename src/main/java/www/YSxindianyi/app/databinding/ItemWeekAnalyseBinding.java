/*
 * Binds item_week_analyse, a LinearLayout with two required TextViews. inflate creates the view
 * tree and passes its root to bind. bind resolves both text fields by id and returns a holder, or
 * throws a NullPointerException whose message carries the missing view's resource name.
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

/** Holds the views of item_week_analyse. */
public final class ItemWeekAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeekName;

  @NonNull
  public final TextView tvWeekTime;

  private ItemWeekAnalyseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeekName,
      @NonNull TextView tvWeekTime) {
    this.rootView = rootView;
    this.tvWeekName = tvWeekName;
    this.tvWeekTime = tvWeekTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only through the addView below. A null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_week_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports tv_week_name if it is missing, and
    // tv_week_time only when the first was found.
    missingId: {
      id = R.id.tv_week_name;
      TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      id = R.id.tv_week_time;
      TextView tvWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTime == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A non-LinearLayout root throws
      // ClassCastException here, not the missing-view error.
      return new ItemWeekAnalyseBinding((LinearLayout) rootView, tvWeekName, tvWeekTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
