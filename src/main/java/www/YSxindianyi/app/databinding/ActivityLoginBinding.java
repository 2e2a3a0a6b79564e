/*
 * Binds the views of the activity_login layout. inflate inflates the layout and passes its root to
 * bind, which looks up each of the fifteen required child views by id and builds the binding from
 * them. If any of them is absent, bind throws an exception naming the first missing id, so either
 * a complete binding is returned or none is. The layout root is exposed through getRoot as a
 * LinearLayout.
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

/** Holds the views of activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llEye;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final TextView tvAgreement;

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
  public final TextView tvPswForget;

  @NonNull
  public final TextView tvTypeLogin;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Only reached through bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivBack, @NonNull ImageView ivEye, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llEye, @NonNull LinearLayout llPsw, @NonNull TextView tvAgreement,
      @NonNull EditText tvCode, @NonNull TextView tvCodeSend, @NonNull TextView tvConfirm,
      @NonNull EditText tvPhone, @NonNull EditText tvPsw, @NonNull TextView tvPswForget,
      @NonNull TextView tvTypeLogin, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.llCode = llCode;
    this.llEye = llEye;
    this.llPsw = llPsw;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvCodeSend = tvCodeSend;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvPsw = tvPsw;
    this.tvPswForget = tvPswForget;
    this.tvTypeLogin = tvTypeLogin;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root rather than
    // the parent; it is attached by hand when asked. attachToParent must then come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error below names the view that was missing.
    int id;
    // Any break leaves this block before the constructor runs and falls through to the exception.
    missingId: {
      id = R.id.iv_agreement;
      // Searches rootView's descendants for the id and returns null if none has it; each later
      // lookup follows the same pattern.
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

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

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_eye;
      LinearLayout llEye = ViewBindings.findChildViewById(rootView, id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      // tvCode, tvPhone and tvPsw are found as EditText, while the other tv fields are TextView.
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
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      EditText tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.tv_psw_forget;
      TextView tvPswForget = ViewBindings.findChildViewById(rootView, id);
      if (tvPswForget == null) {
        break missingId;
      }

      id = R.id.tv_type_login;
      TextView tvTypeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLogin == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityLoginBinding((LinearLayout) rootView, ivAgreement, ivBack, ivEye, llCode,
          llEye, llPsw, tvAgreement, tvCode, tvCodeSend, tvConfirm, tvPhone, tvPsw, tvPswForget,
          tvTypeLogin, tvTypeName);
    }
    // getResourceName gives the full package:type/name form of the id, e.g. one ending in
    // id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
