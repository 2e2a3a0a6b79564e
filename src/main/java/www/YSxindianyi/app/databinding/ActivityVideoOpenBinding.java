/*
 * Binds activity_video_open, a RelativeLayout root with a GSYVideoPlayerLi, a SurfaceView and a
 * TextView. inflate builds the views and calls bind, which fetches the three children by id and
 * constructs the binding once all are found. A missing child ends bind with a NullPointerException
 * naming that id, so bind never returns a partly filled binding.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.GSYVideoPlayerLi;

/** Holds the views of activity_video_open. */
public final class ActivityVideoOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GSYVideoPlayerLi player;

  /**
   * A framework SurfaceView, separate from the player widget above. Both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTime;

  private ActivityVideoOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull GSYVideoPlayerLi player, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.player = player;
    this.surfaceView = surfaceView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoOpenBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order player, surface_view, tv_time decides what is reported. With surface_view
    // and tv_time both missing, id is left at R.id.surface_view and only that name appears in the
    // message.
    missingId: {
      id = R.id.player;
      GSYVideoPlayerLi player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityVideoOpenBinding((RelativeLayout) rootView, player, surfaceView, tvTime);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
