/*
 * Gives typed access to the views of the dialog_upload_again layout: two Buttons and a TextView
 * found by id, plus a LinearLayout field. inflate hands the tree to bind, which builds the binding
 * only after each lookup succeeds and otherwise throws with the missing view's resource name.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class DialogUploadAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvPercent;

  /**
   * Private, so instances come only from bind. There the ll argument is the same object as
   * rootView.
   */
  private DialogUploadAgainBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull LinearLayout ll, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ll = ll;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    @Nullable View root = inflater.inflate(R.layout.dialog_upload_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAgainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first of btn_cancel, btn_sure or
    // tv_percent that is absent.
    missingId: {
      id = R.id.btn_cancel;
      @Nullable Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      @Nullable Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The "ll" view is the root layout itself.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_percent;
      @Nullable TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // rootView and ll refer to the same LinearLayout, so both casts succeed or fail together.
      return new DialogUploadAgainBinding((LinearLayout) rootView, btnCancel, btnSure, ll,
          tvPercent);
    }
    // The message can name only the three looked-up ids, never this binding's ll field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
