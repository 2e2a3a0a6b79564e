/*
 * Holds the views of the fragment_set_psw layout: a LinearLayout root, two EditTexts, two
 * ImageViews, two nested LinearLayouts, a LinaToolBar and a TextView. Callers obtain it from
 * inflate or bind. bind looks up the eight children one by one, iv_eye first and tv_save last, and
 * builds the binding only when every lookup succeeds. If any is absent, the first missing id is
 * turned into its resource name and thrown in a NullPointerException, so no partly filled binding
 * is returned.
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
import www.YSxindianyi.app.widget.LinaToolBar;

/** Holds the views of fragment_set_psw. */
public final class FragmentSetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgain;

  @NonNull
  public final LinearLayout llEye;

  @NonNull
  public final LinearLayout llEyeAgain;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final EditText tvPsw;

  @NonNull
  public final EditText tvPswAgain;

  @NonNull
  public final TextView tvSave;

  /**
   * Takes the eight views in the order bind finds them, after the root. The argument order must
   * match the call in bind: several parameters share a type, so a swap would still compile but
   * wire the wrong view to a field.
   */
  private FragmentSetPswBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEye,
      @NonNull ImageView ivEyeAgain, @NonNull LinearLayout llEye, @NonNull LinearLayout llEyeAgain,
      @NonNull LinaToolBar llToolBar, @NonNull EditText tvPsw, @NonNull EditText tvPswAgain,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.llEye = llEye;
    this.llEyeAgain = llEyeAgain;
    this.llToolBar = llToolBar;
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
  public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent, after its layout
   * params were taken from parent during inflation.
   */
  @NonNull
  public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPswBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ll_eye;
      LinearLayout llEye = ViewBindings.findChildViewById(rootView, id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.ll_eye_again;
      LinearLayout llEyeAgain = ViewBindings.findChildViewById(rootView, id);
      if (llEyeAgain == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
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

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException only once every child was found.
      return new FragmentSetPswBinding((LinearLayout) rootView, ivEye, ivEyeAgain, llEye,
          llEyeAgain, llToolBar, tvPsw, tvPswAgain, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
