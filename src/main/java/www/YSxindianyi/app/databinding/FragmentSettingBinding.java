/*
 * Binds the fragment_setting layout: a LinearLayout root, six LinearLayout children and one
 * LinaToolBar. inflate creates the tree from the layout resource, optionally adds it to a parent,
 * then delegates to bind. bind resolves every child by id and either returns a fully filled
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find. The binding only keeps references to views owned by the tree, and getRoot returns the same
 * root object that bind received.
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

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHardwear;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Typed as the app's LinaToolBar widget, so the layout's ll_tool_bar view is returned as that
   * class.
   */
  @NonNull
  public final LinaToolBar llToolBar;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHardwear, @NonNull LinearLayout llPeople, @NonNull LinearLayout llPush,
      @NonNull LinearLayout llSafe, @NonNull LinearLayout llShare, @NonNull LinaToolBar llToolBar) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.llHardwear = llHardwear;
    this.llPeople = llPeople;
    this.llPush = llPush;
    this.llSafe = llSafe;
    this.llShare = llShare;
    this.llToolBar = llToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-based layout params are built, and the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the parent's layout
    // params while still giving bind the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order from ll_filter to ll_tool_bar; when several ids are absent,
      // this order decides which one is reported.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_hardwear;
      LinearLayout llHardwear = ViewBindings.findChildViewById(rootView, id);
      if (llHardwear == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_safe;
      LinearLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, llFilter, llHardwear, llPeople,
          llPush, llSafe, llShare, llToolBar);
    }
    // Example: if ll_filter, ll_hardwear and ll_people exist but ll_push does not, the break
    // leaves id at R.id.ll_push, and getResourceName turns it into the readable name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
