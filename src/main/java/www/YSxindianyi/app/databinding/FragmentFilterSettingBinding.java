/*
 * Binds the fragment_filter_setting layout's LinearLayout root to a toolbar and a SwitchButton as
 * final fields. Use inflate to build the layout or bind for an existing root; bind looks up both
 * children and throws a NullPointerException naming the first missing ID, so the returned binding
 * is complete.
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

import com.suke.widget.SwitchButton;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentFilterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final SwitchButton switchButton;

  private FragmentFilterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinaToolBar llToolBar, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.llToolBar = llToolBar;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams here; attaching is done by addView
    // below when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_filter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentFilterSettingBinding((LinearLayout) rootView, llToolBar, switchButton);
    }
    // Turns the failing numeric ID, for example R.id.switch_button, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
