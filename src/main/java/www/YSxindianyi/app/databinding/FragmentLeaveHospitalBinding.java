/*
 * Gives typed access to the views of the fragment_leave_hospital layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up five
 * child views by ID, then either returns a binding holding all of them or throws an exception
 * naming the first ID it could not find. Callers take the root from getRoot and reach the children
 * through the public final fields.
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

public final class FragmentLeaveHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llNoImage;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final TextView tvPsw;

  private FragmentLeaveHospitalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llNoImage,
      @NonNull LinaToolBar llToolBar, @NonNull TextView tvPsw) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llAddPhoto = llAddPhoto;
    this.llNoImage = llNoImage;
    this.llToolBar = llToolBar;
    this.tvPsw = tvPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params from parent without adding the
    // view. The addView below then attaches it only when asked, so if attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_leave_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the missing
    // view. The lookups run in this order, and the first one that returns null is the one
    // reported.
    missingId: {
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

      id = R.id.ll_no_image;
      LinearLayout llNoImage = ViewBindings.findChildViewById(rootView, id);
      if (llNoImage == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentLeaveHospitalBinding((LinearLayout) rootView, ivImg, llAddPhoto,
          llNoImage, llToolBar, tvPsw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
