/*
 * Binds the fragment_emergency layout's LinearLayout root to its two required children, a toolbar
 * and a swipe-capable list, as final fields. inflate builds the view tree and passes its root to
 * bind, which looks up both children and throws when either is absent, so a returned instance has
 * no null fields.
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

public final class FragmentEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final SwipeRecyclerView rv;

  private FragmentEmergencyBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView runs on it.
   */
  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the child that was not
    // found.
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

      // Casting the root to LinearLayout throws ClassCastException when bind is given a root of
      // another type.
      return new FragmentEmergencyBinding((LinearLayout) rootView, llToolBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
