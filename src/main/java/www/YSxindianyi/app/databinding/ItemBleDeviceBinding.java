/*
 * Binds the item_ble_device layout, a LinearLayout root holding two TextViews. Unlike tv_mac and
 * tv_name, which are looked up, the ll field is the root itself, so getRoot and ll return the same
 * object. bind fills the fields and returns the binding, or throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

/** Holds the views of item_ble_device. */
public final class ItemBleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemBleDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root is cast directly. A root of another type throws a
      // ClassCastException before any child is searched, and ll can never be null.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ll.
      return new ItemBleDeviceBinding((LinearLayout) rootView, ll, tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
