/*
 * Binds activity_video_list_play: a RelativeLayout root containing a ListGSYVideoPlayerLi, an
 * ImageView, a LinearLayout and five TextViews. The inflate overloads create the tree, optionally
 * attach it, and pass the root to bind. bind looks up the eight children by id in a fixed sequence
 * and builds the binding only when all are present. Otherwise it throws with the resource name of
 * the first absent id.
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
import www.YSxindianyi.app.widget.ListGSYVideoPlayerLi;

/** Holds the views of activity_video_list_play. */
public final class ActivityVideoListPlayBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout. bind casts the passed view to this type, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDown;

  /**
   * Typed as ListGSYVideoPlayerLi, so the layout element with id player must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ListGSYVideoPlayerLi player;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the nine references unchanged. Several share the TextView type, so bind must pass them
   * in exactly this order.
   */
  private ActivityVideoListPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDown, @NonNull ListGSYVideoPlayerLi player, @NonNull TextView tvGuide,
      @NonNull TextView tvHeart, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDown = llDown;
    this.player = player;
    this.tvGuide = tvGuide;
    this.tvHeart = tvHeart;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root; the
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_video_list_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListPlayBinding bind(@NonNull View rootView) {
    int id;
    // If player is the first missing view, iv_back and ll_down have already been found and id
    // holds R.id.player at the break, so the message names player.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.player;
      ListGSYVideoPlayerLi player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityVideoListPlayBinding((RelativeLayout) rootView, ivBack, llDown, player,
          tvGuide, tvHeart, tvName, tvNum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
