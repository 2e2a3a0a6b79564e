/*
 * Maps the fragment_add_emergency layout onto a binding with a LinearLayout root and four required
 * children: two EditTexts, an ImageView and a TextView. The inflate overloads build the tree and
 * delegate to bind. bind fetches the children in the order et_name, et_phone, iv_left, tv_add. The
 * private constructor runs only when all four resolve; otherwise a NullPointerException names the
 * first absent id.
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

/** Holds the views of fragment_add_emergency. */
public final class FragmentAddEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stores the views exactly as bind found them; no view is created or copied here.
   */
  private FragmentAddEmergencyBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivLeft, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLeft = ivLeft;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Adding it by hand
    // afterwards still honours attachToParent.
    View root = inflater.inflate(R.layout.fragment_add_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmergencyBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so that its value survives a break and is available to the
    // error path.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The four children were each null-checked above, so only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentAddEmergencyBinding((LinearLayout) rootView, etName, etPhone, ivLeft,
          tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id's resource name, for example ending in
    // id/et_phone when only that field is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
