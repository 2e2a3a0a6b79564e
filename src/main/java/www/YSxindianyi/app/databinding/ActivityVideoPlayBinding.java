/*
 * Binds activity_video_play: six children under a RelativeLayout root, namely a GSYVideoPlayerLi,
 * an ImageView, a nested RelativeLayout and three TextViews. The inflate overloads create the tree
 * and route it through bind. bind finds each child by id and builds the binding only when every
 * lookup succeeds; otherwise it throws with the first missing id's resource name.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.GSYVideoPlayerLi;

/** Holds the views of activity_video_play. */
public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GSYVideoPlayerLi player;

  /**
   * A nested RelativeLayout, separate from the root, found by its id like the other children.
   */
  @NonNull
  public final RelativeLayout rlHeartNum;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the argument order in bind, where the ImageView,
   * GSYVideoPlayerLi and RelativeLayout come before the three TextViews.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull GSYVideoPlayerLi player, @NonNull RelativeLayout rlHeartNum,
      @NonNull TextView tvHeart, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
    this.rlHeartNum = rlHeartNum;
    this.tvHeart = tvHeart;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root; attaching is left to the addView call
    // guarded by attachToParent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If tv_heart is the first absent view, iv_back, player and
    // rl_heart_num have been found and the block exits with id equal to R.id.tv_heart.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player;
      GSYVideoPlayerLi player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_heart_num;
      RelativeLayout rlHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivBack, player, rlHeartNum,
          tvHeart, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
