/*
 * Holds typed references into an inflated fragment_add_inheritance tree: a LinearLayout root with
 * six required children, including one EditText, one LinaToolBar and two TextViews. The tree comes
 * from either inflate overload or from an existing view passed to bind. bind resolves every child
 * before constructing the binding, so a built instance has every field set. The first id that does
 * not resolve stops the rest of the lookups and is reported in a NullPointerException.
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

/** Holds the views of fragment_add_inheritance. */
public final class FragmentAddInheritanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind after all six lookups and the root cast have succeeded.
   */
  private FragmentAddInheritanceBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivImg, @NonNull LinearLayout llAddPhoto, @NonNull LinaToolBar llToolBar,
      @NonNull TextView tvReport, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivImg = ivImg;
    this.llAddPhoto = llAddPhoto;
    this.llToolBar = llToolBar;
    this.tvReport = tvReport;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so nothing is attached and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets it supply layout params; the flag decides separately whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.fragment_add_inheritance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInheritanceBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in declaration order; the first null ends the block, and later views are
    // not looked up.
    missingId: {
      id = R.id.et_name;
      // findChildViewById searches below the root, so an et_name view that is the root itself
      // would not be found.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_add_photo;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast is checked last, after the six child lookups.
      return new FragmentAddInheritanceBinding((LinearLayout) rootView, etName, ivImg, llAddPhoto,
          llToolBar, tvReport, tvSave);
    }
    // id still holds the id whose lookup returned null, because every path out of the block except
    // the return is a break taken right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
