/*
 * Binds the activity_find_psw layout to typed fields: three EditTexts, four TextViews, two
 * ImageViews and a nested LinearLayout under a LinearLayout root. The inflate overloads build the
 * tree and hand it to bind, which fetches the nine children in a fixed order and stops at the
 * first one absent. The constructor is private, so bind is the only way to get an instance, and
 * every field it fills is final and non-null.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class ActivityFindPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llEye;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvCodeSend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvPsw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in the order bind passes them; several share a type, so swapping two
   * EditTexts or TextViews still compiles but binds the wrong views.
   */
  private ActivityFindPswBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEye, @NonNull LinearLayout llEye, @NonNull EditText tvCode,
      @NonNull TextView tvCodeSend, @NonNull TextView tvConfirm, @NonNull EditText tvPhone,
      @NonNull EditText tvPsw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.llEye = llEye;
    this.tvCode = tvCode;
    this.tvCodeSend = tvCodeSend;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvPsw = tvPsw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_find_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPswBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the message names the
      // first one, for example iv_back before iv_eye.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_eye;
      LinearLayout llEye = ViewBindings.findChildViewById(rootView, id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_send;
      TextView tvCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      // A view with this id that is not an EditText makes the typed assignment throw
      // ClassCastException rather than break out with the id.
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      EditText tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found.
      return new ActivityFindPswBinding((LinearLayout) rootView, ivBack, ivEye, llEye, tvCode,
          tvCodeSend, tvConfirm, tvPhone, tvPsw, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
