/*
 * Holds only the LinearLayout root of activity_sys_chg_fragment and looks up no child views. The
 * single-argument inflate inflates without a parent and never attaches. bind accepts any non-null
 * LinearLayout, so a root of another type shows up as a ClassCastException at the cast.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import www.YSxindianyi.app.R;

/** Holds the views of activity_sys_chg_fragment. */
public final class ActivitySysChgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySysChgFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysChgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysChgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root; the attachToParent flag is handled by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sys_chg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysChgFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySysChgFragmentBinding((LinearLayout) rootView);
  }
}
