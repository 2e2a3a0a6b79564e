/*
 * Wraps one inflated fragment_bind_manager layout so that its ten named child views can be read as
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child by id and stops at the first one that is absent,
 * throwing with that id's resource name; otherwise it passes the root and every found child to the
 * private constructor. Because bind is the only path to an instance, every field of a returned
 * object holds a view that was actually found.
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

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentBindManagerBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as LinearLayout to match the cast made
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPsw;

  @NonNull
  public final TextView tvReal;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private FragmentBindManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPsw, @NonNull ImageView ivReal, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llPsw, @NonNull LinearLayout llRealName, @NonNull LinaToolBar llToolBar,
      @NonNull TextView tvPhone, @NonNull TextView tvPsw, @NonNull TextView tvReal) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivPsw = ivPsw;
    this.ivReal = ivReal;
    this.llCancel = llCancel;
    this.llPsw = llPsw;
    this.llRealName = llRealName;
    this.llToolBar = llToolBar;
    this.tvPhone = tvPhone;
    this.tvPsw = tvPsw;
    this.tvReal = tvReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built without parent layout params
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBindManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and the
   * attach happens through an explicit addView. When attachToParent is true, parent must be
   * non-null or the addView call fails.
   */
  @NonNull
  public static FragmentBindManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast at the end, and each of the ten ids must
   * be found below it, otherwise a NullPointerException is thrown.
   */
  @NonNull
  public static FragmentBindManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if iv_psw is absent, iv_phone succeeds, id is set to iv_psw, the break
    // fires, and the message names iv_psw. Only the first missing view is ever reported.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = ViewBindings.findChildViewById(rootView, id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.tv_real;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentBindManagerBinding((LinearLayout) rootView, ivPhone, ivPsw, ivReal,
          llCancel, llPsw, llRealName, llToolBar, tvPhone, tvPsw, tvReal);
    }
    // getResourceName turns the int id into its readable resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
