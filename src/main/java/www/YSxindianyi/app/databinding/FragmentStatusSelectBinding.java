/*
 * Binds the fragment_status_select layout: a LinearLayout root holding a RecyclerView, a
 * LinaToolBar and a TextView, each looked up by id. Both inflate methods lead into bind, which
 * builds the object only when all three views are found and otherwise throws with the resource
 * name of the missing id.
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

public final class FragmentStatusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final LinaToolBar toolbar;

  @NonNull
  public final TextView tvButton;

  private FragmentStatusSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull LinaToolBar toolbar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_status, toolbar, tv_button; if toolbar is absent, id still
    // equals R.id.toolbar when the break leaves the block, and that is the name reported below.
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinaToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStatusSelectBinding((LinearLayout) rootView, rvStatus, toolbar, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
