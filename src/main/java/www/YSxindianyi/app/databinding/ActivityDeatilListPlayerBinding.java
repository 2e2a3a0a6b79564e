/*
 * Binds the activity_deatil_list_player layout, whose root is a RelativeLayout, to typed fields
 * for a list video player, a button, a nested scroll view and a text view. Both inflate overloads
 * end in bind, which looks up each child and fails at once if any is absent.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import www.YSxindianyi.app.R;

public final class ActivityDeatilListPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root cast rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout activityDetailPlayer;

  @NonNull
  public final ListGSYVideoPlayer detailPlayer;

  @NonNull
  public final Button next;

  @NonNull
  public final NestedScrollView postDetailNestedScroll;

  @NonNull
  public final TextView tv;

  private ActivityDeatilListPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDetailPlayer, @NonNull ListGSYVideoPlayer detailPlayer,
      @NonNull Button next, @NonNull NestedScrollView postDetailNestedScroll,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.activityDetailPlayer = activityDetailPlayer;
    this.detailPlayer = detailPlayer;
    this.next = next;
    this.postDetailNestedScroll = postDetailNestedScroll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeatilListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeatilListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so parent only shapes the layout params; attaching happens
    // below when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deatil_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeatilListPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    RelativeLayout activityDetailPlayer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.detail_player;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      ListGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.post_detail_nested_scroll;
      NestedScrollView postDetailNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (postDetailNestedScroll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityDeatilListPlayerBinding((RelativeLayout) rootView, activityDetailPlayer,
          detailPlayer, next, postDetailNestedScroll, tv);
    }
    // For example, if detail_player and next are found but post_detail_nested_scroll is not, id
    // still holds that third id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
