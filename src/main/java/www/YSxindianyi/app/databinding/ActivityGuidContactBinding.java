/*
 * Binds the activity_guid_contact layout to nineteen typed child fields plus its LinearLayout
 * root: eight image views, two Lottie animation views, two linear containers, a LinaToolBar, two
 * GSYVideoPlayerLi players and four TextViews. Both inflate overloads build the tree and pass it
 * to bind, which looks up each child by id in field order, breaks out of the labelled block at the
 * first absence and throws a NullPointerException naming that id. On success it passes all twenty
 * views to the private constructor, so every field is set once and never null.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.GSYVideoPlayerLi;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class ActivityGuidContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreenOne;

  @NonNull
  public final ImageView fullscreenTwo;

  @NonNull
  public final LottieAnimationView gitOne;

  @NonNull
  public final LottieAnimationView gitTwo;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivPlayOne;

  @NonNull
  public final ImageView ivPlayTwo;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final LinearLayout llNet;

  /**
   * Typed as LinaToolBar, so the layout must declare that class at ll_tool_bar or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinaToolBar llToolBar;

  /**
   * playerBlue and playerNet share the GSYVideoPlayerLi type and are told apart only by their ids,
   * player_blue and player_net.
   */
  @NonNull
  public final GSYVideoPlayerLi playerBlue;

  @NonNull
  public final GSYVideoPlayerLi playerNet;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvNet;

  /**
   * Parameter order follows field order, and many parameters share a type, so a reordered call
   * still compiles but assigns views to the wrong fields.
   */
  private ActivityGuidContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fullscreenOne, @NonNull ImageView fullscreenTwo,
      @NonNull LottieAnimationView gitOne, @NonNull LottieAnimationView gitTwo,
      @NonNull ImageView ivBluetooth, @NonNull ImageView ivNet, @NonNull ImageView ivOne,
      @NonNull ImageView ivPlayOne, @NonNull ImageView ivPlayTwo, @NonNull ImageView ivTwo,
      @NonNull LinearLayout llBluetooth, @NonNull LinearLayout llNet,
      @NonNull LinaToolBar llToolBar, @NonNull GSYVideoPlayerLi playerBlue,
      @NonNull GSYVideoPlayerLi playerNet, @NonNull TextView tvBluetooth, @NonNull TextView tvButton,
      @NonNull TextView tvJump, @NonNull TextView tvNet) {
    this.rootView = rootView;
    this.fullscreenOne = fullscreenOne;
    this.fullscreenTwo = fullscreenTwo;
    this.gitOne = gitOne;
    this.gitTwo = gitTwo;
    this.ivBluetooth = ivBluetooth;
    this.ivNet = ivNet;
    this.ivOne = ivOne;
    this.ivPlayOne = ivPlayOne;
    this.ivPlayTwo = ivPlayTwo;
    this.ivTwo = ivTwo;
    this.llBluetooth = llBluetooth;
    this.llNet = llNet;
    this.llToolBar = llToolBar;
    this.playerBlue = playerBlue;
    this.playerNet = playerNet;
    this.tvBluetooth = tvBluetooth;
    this.tvButton = tvButton;
    this.tvJump = tvJump;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; the flag then decides on addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guid_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup; since the chain stops at the first null, restoring one missing view can
      // surface the next missing one on the following run.
      id = R.id.fullscreen_one;
      ImageView fullscreenOne = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenOne == null) {
        break missingId;
      }

      id = R.id.fullscreen_two;
      ImageView fullscreenTwo = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTwo == null) {
        break missingId;
      }

      id = R.id.git_one;
      // findChildViewById is generic and the assignment casts to LottieAnimationView, so a
      // different view class under git_one throws ClassCastException, not the missing-view
      // exception.
      LottieAnimationView gitOne = ViewBindings.findChildViewById(rootView, id);
      if (gitOne == null) {
        break missingId;
      }

      id = R.id.git_two;
      LottieAnimationView gitTwo = ViewBindings.findChildViewById(rootView, id);
      if (gitTwo == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_play_one;
      ImageView ivPlayOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOne == null) {
        break missingId;
      }

      id = R.id.iv_play_two;
      ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTwo == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth;
      LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.ll_net;
      LinearLayout llNet = ViewBindings.findChildViewById(rootView, id);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      // Custom widget classes go through the same generic lookup; the layout must inflate them as
      // exactly these types or their subclasses.
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.player_blue;
      GSYVideoPlayerLi playerBlue = ViewBindings.findChildViewById(rootView, id);
      if (playerBlue == null) {
        break missingId;
      }

      id = R.id.player_net;
      GSYVideoPlayerLi playerNet = ViewBindings.findChildViewById(rootView, id);
      if (playerNet == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The last lookup; getting past it means all nineteen children exist, and only then is the
      // root cast to LinearLayout.
      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      return new ActivityGuidContactBinding((LinearLayout) rootView, fullscreenOne, fullscreenTwo,
          gitOne, gitTwo, ivBluetooth, ivNet, ivOne, ivPlayOne, ivPlayTwo, ivTwo, llBluetooth,
          llNet, llToolBar, playerBlue, playerNet, tvBluetooth, tvButton, tvJump, tvNet);
    }
    // For example, if every view through ll_net is found but ll_tool_bar is not, id holds
    // R.id.ll_tool_bar and the message ends with the resource name for ll_tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
