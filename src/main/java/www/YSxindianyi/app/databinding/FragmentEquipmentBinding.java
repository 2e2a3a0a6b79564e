/*
 * Binds the fragment_equipment layout to typed fields: its LinearLayout root, a toolbar and a
 * SwipeRecyclerView list. Instances come only from inflate or bind; bind resolves both children in
 * order and throws a NullPointerException naming the first one missing, so the fields are never
 * null.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final SwipeRecyclerView rv;

  private FragmentEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinaToolBar llToolBar, @NonNull SwipeRecyclerView rv) {
    this.rootView = rootView;
    this.llToolBar = llToolBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent serves only for LayoutParams, and
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and jumps to the error path, with id
    // holding the missing child's ID.
    missingId: {
      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.rv;
      SwipeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentEquipmentBinding((LinearLayout) rootView, llToolBar, rv);
    }
    // For example, without rv in the layout, id is R.id.rv here and the message ends with the
    // resource name for id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
