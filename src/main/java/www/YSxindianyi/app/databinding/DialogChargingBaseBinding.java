/*
 * Gives typed access to the two required children of the dialog_charging_base layout: a Lottie
 * animation view and an ImageView under a LinearLayout root. inflate builds the tree and bind
 * resolves both ids, throwing with the missing resource name if either is absent.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import www.YSxindianyi.app.R;

public final class DialogChargingBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView gitOne;

  @NonNull
  public final ImageView ivPlayOne;

  /**
   * Only bind constructs this, and only once both views are found.
   */
  private DialogChargingBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView gitOne, @NonNull ImageView ivPlayOne) {
    this.rootView = rootView;
    this.gitOne = gitOne;
    this.ivPlayOne = ivPlayOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the addView call, which needs a
    // non-null parent whenever attachToParent is true.
    @Nullable View root = inflater.inflate(R.layout.dialog_charging_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingBaseBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order, git_one then iv_play_one. id records whichever one was being searched
    // when the break occurs.
    missingId: {
      id = R.id.git_one;
      @Nullable LottieAnimationView gitOne = ViewBindings.findChildViewById(rootView, id);
      if (gitOne == null) {
        break missingId;
      }

      id = R.id.iv_play_one;
      @Nullable ImageView ivPlayOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOne == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new DialogChargingBaseBinding((LinearLayout) rootView, gitOne, ivPlayOne);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
