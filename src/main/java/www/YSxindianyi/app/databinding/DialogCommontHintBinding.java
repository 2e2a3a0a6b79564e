/*
 * Gives typed access to the four TextViews of the dialog_commont_hint layout under a LinearLayout
 * root. The inflate overloads inflate the tree and call bind. bind looks up tv_left, tv_right,
 * tv_str and tv_title in that order and stops at the first missing one with a
 * NullPointerException. Any binding it returns therefore holds all four views.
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

public final class DialogCommontHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private DialogCommontHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvStr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStr = tvStr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommontHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no layout params from a container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommontHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. addView below does the attaching and needs
    // a non-null parent whenever attachToParent is true.
    @Nullable View root = inflater.inflate(R.layout.dialog_commont_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommontHintBinding bind(@NonNull View rootView) {
    int id;
    // A break exits straight to the error code with id still set to the view that failed.
    missingId: {
      id = R.id.tv_left;
      @Nullable TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      @Nullable TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_str;
      @Nullable TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCommontHintBinding((LinearLayout) rootView, tvLeft, tvRight, tvStr,
          tvTitle);
    }
    // For example, if tv_str is absent, the first two lookups pass, id is left at tv_str, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
