/*
 * Gives typed access to the views of the dialog_bledevice_select layout: a LinearLayout, a
 * RecyclerView and a TextView under a LinearLayout root. The inflate overloads delegate to bind.
 * bind resolves the three ids in order and throws on the first one it cannot find, so a returned
 * binding is complete.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

public final class DialogBledeviceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvText;

  /**
   * Private constructor, used only by bind after all lookups succeed.
   */
  private DialogBledeviceSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.recyclerview = recyclerview;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBledeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBledeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred. A true attachToParent therefore
    // needs a non-null parent.
    @Nullable View root = inflater.inflate(R.layout.dialog_bledevice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBledeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it identifies the first view that was
    // absent.
    missingId: {
      id = R.id.ll_no;
      @Nullable LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      @Nullable RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_text;
      @Nullable TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBledeviceSelectBinding((LinearLayout) rootView, llNo, recyclerview, tvText);
    }
    // Converts the failing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
