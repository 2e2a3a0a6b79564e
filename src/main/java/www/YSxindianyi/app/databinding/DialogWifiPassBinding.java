/*
 * Gives typed access to the six required views of the dialog_wifi_pass layout under a LinearLayout
 * root: a Button, an EditText, an ImageView, two LinearLayouts and a TextView. The inflate
 * overloads build the tree and pass it to bind. bind resolves the ids in order, btn_yes, et_input,
 * iv_eye, ll_eye, ll_no and tv_wifiname. It throws at the first missing one, so a returned binding
 * has every field non-null.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class DialogWifiPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llEye;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final TextView tvWifiname;

  /**
   * Private constructor, reached only after bind has resolved all six views.
   */
  private DialogWifiPassBinding(@NonNull LinearLayout rootView, @NonNull Button btnYes,
      @NonNull EditText etInput, @NonNull ImageView ivEye, @NonNull LinearLayout llEye,
      @NonNull LinearLayout llNo, @NonNull TextView tvWifiname) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.etInput = etInput;
    this.ivEye = ivEye;
    this.llEye = llEye;
    this.llNo = llNo;
    this.tvWifiname = tvWifiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. The explicit addView attaches the view
    // instead and needs a non-null parent whenever attachToParent is true.
    @Nullable View root = inflater.inflate(R.layout.dialog_wifi_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiPassBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six steps sets id before searching, so after a break id identifies exactly one
    // missing view and no later view is checked.
    missingId: {
      id = R.id.btn_yes;
      @Nullable Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_input;
      @Nullable EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      @Nullable ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // iv_eye was resolved just above, so ll_eye is looked up independently and does not have to
      // contain it.
      id = R.id.ll_eye;
      @Nullable LinearLayout llEye = ViewBindings.findChildViewById(rootView, id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.ll_no;
      @Nullable LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.tv_wifiname;
      @Nullable TextView tvWifiname = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or
      // ClassCastException is thrown.
      return new DialogWifiPassBinding((LinearLayout) rootView, btnYes, etInput, ivEye, llEye,
          llNo, tvWifiname);
    }
    // For example, if only tv_wifiname is absent, the first five lookups pass, id stays at
    // tv_wifiname, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
