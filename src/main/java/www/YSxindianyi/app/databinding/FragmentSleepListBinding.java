/*
 * Binds the fragment_sleep_list layout: a LinearLayout root with an ImageView, a LinearLayout, a
 * LinaToolBar, a SwipeRecyclerView from the com.yanzhenjie.recyclerview library, and two
 * TextViews. inflate creates the tree from the layout resource, adds it to a parent if asked, and
 * calls bind. bind resolves all six children by id, in field order, before building the instance.
 * If any child is missing, bind throws a NullPointerException naming that id, so no partially
 * filled binding is ever returned.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentSleepListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinaToolBar llToolBar;

  @NonNull
  public final SwipeRecyclerView rv;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvText;

  private FragmentSleepListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llNo, @NonNull LinaToolBar llToolBar, @NonNull SwipeRecyclerView rv,
      @NonNull TextView tvDay, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llNo = llNo;
    this.llToolBar = llToolBar;
    this.rv = rv;
    this.tvDay = tvDay;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always receives the layout root; if
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_sleep_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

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
      // The view is cast to SwipeRecyclerView, so the rv id in this layout must be that widget,
      // not a plain RecyclerView.
      SwipeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Every lookup has returned non-null; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentSleepListBinding((LinearLayout) rootView, ivSelect, llNo, llToolBar, rv,
          tvDay, tvText);
    }
    // Example: if iv_select, ll_no and ll_tool_bar are found but rv is absent, id stays R.id.rv,
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
