/*
 * Binds the fragment_upload_sloud layout: a LinearLayout root, a SurfaceView and two TextViews.
 * The inflate methods create the tree and pass it to bind, which finds each child by id and calls
 * the private constructor, or throws a NullPointerException naming the first id it could not find.
 * Apart from the SurfaceView taking the place of the progress bar, it follows the same path as the
 * percent-upload binding.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class FragmentUploadSloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStr;

  private FragmentUploadSloudBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvPercent, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.ll = ll;
    this.surfaceView = surfaceView;
    this.tvPercent = tvPercent;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadSloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadSloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_upload_sloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadSloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not check rootView itself, so the root is reused as ll through a
      // cast; a root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout ll = (LinearLayout) rootView;

      // The SurfaceView is only located here; nothing in this class touches its surface or holder,
      // which is left to the code that uses the binding.
      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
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

      // rootView and ll refer to the same LinearLayout.
      return new FragmentUploadSloudBinding((LinearLayout) rootView, ll, surfaceView, tvPercent,
          tvStr);
    }
    // id still holds the first of surface_view, tv_percent or tv_str that came back null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
