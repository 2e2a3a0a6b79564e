/*
 * Binds the activity_emergency_people layout, a LinearLayout root holding one
 * FragmentContainerView, to typed fields. The inflate overloads create the view tree and pass it
 * to bind, which finds the fragment container and fails with the missing id's resource name if it
 * is absent.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class ActivityEmergencyPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  /**
   * Refers to the root LinearLayout itself, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  private ActivityEmergencyPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment;
      // Only this child is looked up; a view with the fragment id that is not a
      // FragmentContainerView throws ClassCastException here.
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class fails here with
      // ClassCastException even after the fragment lookup succeeded.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      return new ActivityEmergencyPeopleBinding((LinearLayout) rootView, fragment,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
