/*
 * Binds an inflated fragment_day_guid layout to eight typed child fields, among them a
 * GSYVideoPlayerLi and a RelativeLayout under the id ll_tool_bar. Both inflate overloads build the
 * tree and call bind. bind checks the eight ids in order and throws a NullPointerException naming
 * the first one not found; otherwise it constructs the binding around the root LinearLayout.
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
import www.YSxindianyi.app.widget.GSYVideoPlayerLi;

public final class FragmentDayGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llSelectTime;

  /**
   * Here ll_tool_bar is typed RelativeLayout, whereas FragmentBindManagerBinding and
   * FragmentDayListBinding type the same id as LinaToolBar. Each binding's field type follows its
   * own layout, so code reading llToolBar cannot treat these bindings interchangeably.
   */
  @NonNull
  public final RelativeLayout llToolBar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GSYVideoPlayerLi video;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed present.
   */
  private FragmentDayGuidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llSelectTime, @NonNull RelativeLayout llToolBar,
      @NonNull TextView tvButton, @NonNull TextView tvNet, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull GSYVideoPlayerLi video) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llSelectTime = llSelectTime;
    this.llToolBar = llToolBar;
    this.tvButton = tvButton;
    this.tvNet = tvNet;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), leaving the tree detached and without parent
   * layout params.
   */
  @NonNull
  public static FragmentDayGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only provides layout params to the inflater; the attach happens afterwards
   * through addView, so attachToParent true with a null parent fails.
   */
  @NonNull
  public static FragmentDayGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the final cast, and all eight ids must resolve
   * below it.
   */
  @NonNull
  public static FragmentDayGuidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id on the failed lookup. For example, if only video is missing, the seven
    // earlier lookups succeed, id becomes R.id.video, the break fires, and the message names
    // video.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      RelativeLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      GSYVideoPlayerLi video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after every lookup has produced a non-null view.
      return new FragmentDayGuidBinding((LinearLayout) rootView, ivLeft, llSelectTime, llToolBar,
          tvButton, tvNet, tvRight, tvTitle, video);
    }
    // Converts the failing int id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
