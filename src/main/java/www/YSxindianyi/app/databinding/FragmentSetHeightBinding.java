/*
 * Gives typed access to the views of fragment_set_height: a LinearLayout root plus an EditText, an
 * ImageView and two TextViews. inflate produces the view tree and forwards it to bind, which is
 * the only place the constructor is called. bind resolves et_name, iv_close, tv_reset and tv_save
 * in order and throws a NullPointerException naming the first missing id.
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

/** Holds the views of fragment_set_height. */
public final class FragmentSetHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSetHeightBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClose, @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the addView below. As a result,
    // the view the inflater returns is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_set_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetHeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentSetHeightBinding((LinearLayout) rootView, etName, ivClose, tvReset,
          tvSave);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, for
    // example R.id.tv_reset when et_name and iv_close were found but tv_reset was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
