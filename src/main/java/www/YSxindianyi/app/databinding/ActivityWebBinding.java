/*
 * Wraps an inflated activity_web view tree in an object whose final fields point at its named
 * views, so callers reach them without repeated lookups. Both inflate overloads build the tree
 * from R.layout.activity_web and pass it to bind. bind resolves each required view by id and calls
 * the private constructor only after every lookup succeeds. If an id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

/** Holds the views of activity_web. */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivRightWhite;

  @NonNull
  public final LinearLayout ll;

  /**
   * Not looked up by id: bind fills it with the root view itself, so llBg and getRoot() refer to
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final RelativeLayout llToolBarWeek;

  @NonNull
  public final TextView tvTt;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackWhite,
      @NonNull ImageView ivRightWhite, @NonNull LinearLayout ll, @NonNull LinearLayout llBg,
      @NonNull LinaToolBar llToolBar, @NonNull RelativeLayout llToolBarWeek,
      @NonNull TextView tvTt) {
    this.rootView = rootView;
    this.ivBackWhite = ivBackWhite;
    this.ivRightWhite = ivRightWhite;
    this.ll = ll;
    this.llBg = llBg;
    this.llToolBar = llToolBar;
    this.llToolBarWeek = llToolBarWeek;
    this.tvTt = tvTt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached; the caller
    // adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while the
    // returned view stays the layout root that bind expects. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // and the code after the block turns it into the error message.
    missingId: {
      id = R.id.iv_back_white;
      ImageView ivBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.iv_right_white;
      ImageView ivRightWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWhite == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, not the view it is given, so the root is
      // taken here by a cast; a layout whose root is not a LinearLayout throws ClassCastException.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar_week;
      RelativeLayout llToolBarWeek = ViewBindings.findChildViewById(rootView, id);
      if (llToolBarWeek == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      TextView tvTt = ViewBindings.findChildViewById(rootView, id);
      if (tvTt == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, ivBackWhite, ivRightWhite, ll, llBg,
          llToolBar, llToolBarWeek, tvTt);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_tt
    // gives a message ending in id/tv_tt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
