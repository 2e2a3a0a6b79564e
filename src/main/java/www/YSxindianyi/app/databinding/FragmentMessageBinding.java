/*
 * Gives typed, non-null access to the fragment_message layout's LinearLayout root and four of its
 * children, including a SwipeRecyclerView list. inflate builds the tree and passes it to bind.
 * bind checks each required child by ID before constructing the holder. If any child is absent,
 * bind throws a NullPointerException whose message carries that view's resource name.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final SwipeRecyclerView rv;

  @NonNull
  public final TextView tvText;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
      @NonNull LinaToolBar llToolBar, @NonNull SwipeRecyclerView rv, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llToolBar = llToolBar;
    this.rv = rv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached there. The addView call below attaches
    // it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out of this block leaves the ID of the
    // missing view for the message below.
    missingId: {
      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.rv;
      // The same rv ID is read as a SwipeRecyclerView here. If the view under that ID is some
      // other type, the generic lookup's cast throws ClassCastException.
      SwipeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the cast requires a LinearLayout root.
      return new FragmentMessageBinding((LinearLayout) rootView, llNo, llToolBar, rv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
