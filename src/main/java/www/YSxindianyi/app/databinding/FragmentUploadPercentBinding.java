/*
 * Binds the fragment_upload_percent layout, whose root is a LinearLayout, to a
 * ContentLoadingProgressBar and two TextViews found by id. The inflate methods create the tree and
 * call bind, which reports the first missing id through a NullPointerException, so a returned
 * object always has every field set.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class FragmentUploadPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStr;

  private FragmentUploadPercentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView tvPercent,
      @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.ll = ll;
    this.progress = progress;
    this.tvPercent = tvPercent;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPercentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll is the root itself and not a child: findChildViewById only searches below rootView, so
      // the root is taken by a cast, and ll and getRoot() return the same object. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout ll = (LinearLayout) rootView;

      // Each id is stored before its search, so a break leaves id naming the first of progress,
      // tv_percent or tv_str that was not found.
      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as ll.
      return new FragmentUploadPercentBinding((LinearLayout) rootView, ll, progress, tvPercent,
          tvStr);
    }
    // Turns the failing id into its resource name so the exception message names the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
