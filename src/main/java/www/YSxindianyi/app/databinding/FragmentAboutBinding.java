/*
 * Binds the view tree of fragment_about to typed fields: a LinearLayout root plus seven required
 * children, among them a LinaToolBar and four TextViews. The inflate overloads create the tree
 * from R.layout.fragment_about and hand it to bind. bind fetches each child by id in a fixed order
 * and only then builds the instance through the private constructor. A missing child stops the
 * lookups at the first gap and raises a NullPointerException naming its id, so a returned binding
 * never has a null field.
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

/** Holds the views of fragment_about. */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPot;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final LinearLayout llUserManual;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNew;

  /**
   * Private, so instances come only from bind, which passes every argument only after it has
   * checked that argument for null.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPot,
      @NonNull LinaToolBar llToolBar, @NonNull LinearLayout llUserManual,
      @NonNull TextView tvPrivate, @NonNull TextView tvSave, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionNew) {
    this.rootView = rootView;
    this.ivPot = ivPot;
    this.llToolBar = llToolBar;
    this.llUserManual = llUserManual;
    this.tvPrivate = tvPrivate;
    this.tvSave = tvSave;
    this.tvVersion = tvVersion;
    this.tvVersionNew = tvVersionNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added here rather than by the inflater. An inflater
    // that attached would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If iv_pot is found but ll_tool_bar is not, the second break
    // fires, the error names ll_tool_bar, and the later ids are never searched.
    missingId: {
      id = R.id.iv_pot;
      // The generic return type is inferred from the variable. A view with this id but a different
      // class fails here with ClassCastException, not with the missing-id error.
      ImageView ivPot = ViewBindings.findChildViewById(rootView, id);
      if (ivPot == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.ll_user_manual;
      LinearLayout llUserManual = ViewBindings.findChildViewById(rootView, id);
      if (llUserManual == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      TextView tvVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNew == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all seven child lookups have succeeded.
      return new FragmentAboutBinding((LinearLayout) rootView, ivPot, llToolBar, llUserManual,
          tvPrivate, tvSave, tvVersion, tvVersionNew);
    }
    // Reached only through a break, so id is the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
