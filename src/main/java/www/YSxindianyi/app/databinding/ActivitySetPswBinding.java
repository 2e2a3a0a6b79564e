/*
 * Binds the activity_set_psw layout: a LinearLayout root holding three ImageViews, two EditTexts
 * and a TextView. inflate creates the tree, optionally adds it to a parent, then calls bind, which
 * collects the six children by id in a fixed order. The constructor is private and reached only
 * from bind after every lookup succeeds, and callers then use the public final fields directly.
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

/** Holds the views of activity_set_psw. */
public final class ActivitySetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgain;

  @NonNull
  public final EditText tvPsw;

  @NonNull
  public final EditText tvPswAgain;

  @NonNull
  public final TextView tvSave;

  /**
   * All views are assigned once here, and the fields are final, so a binding stays tied to the one
   * view tree it was made from.
   */
  private ActivitySetPswBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEye, @NonNull ImageView ivEyeAgain, @NonNull EditText tvPsw,
      @NonNull EditText tvPswAgain, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.tvPsw = tvPsw;
    this.tvPswAgain = tvPswAgain;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for its layout params. Attaching is done separately
    // below, so both attach modes share one path into bind.
    View root = inflater.inflate(R.layout.activity_set_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPswBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the labeled block with id still holding that view's
    // id. For example, if iv_eye_again is missing, the lookups for iv_back and iv_eye have passed
    // and the exception names iv_eye_again.
    missingId: {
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

      id = R.id.iv_eye_again;
      ImageView ivEyeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeAgain == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      EditText tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.tv_psw_again;
      EditText tvPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPswAgain == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySetPswBinding((LinearLayout) rootView, ivBack, ivEye, ivEyeAgain, tvPsw,
          tvPswAgain, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
