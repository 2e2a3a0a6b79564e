/*
 * Binds the fragment_inheritance layout. inflate inflates it unattached and hands the root to
 * bind, which finds five required children by id and returns them in final public fields, or
 * throws naming the first id it cannot find. The children are a LinearLayout (ll_no), a
 * LinaToolBar, a SmartRefreshLayout, a RecyclerView and a TextView, under a LinearLayout root.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentInheritanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ll_no; it is a child LinearLayout, distinct from the private root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinaToolBar llToolBar;

  /**
   * Comes from the SmartRefreshLayout library and is bound from the id refreshLayout, which keeps
   * its camel case in the field name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvText;

  private FragmentInheritanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
      @NonNull LinaToolBar llToolBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llToolBar = llToolBar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_inheritance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInheritanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked as ll_no, ll_tool_bar, refreshLayout, rv, tv_text. If rv and tv_text are
    // both missing, for example, the first three succeed and the error names rv.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FragmentInheritanceBinding((LinearLayout) rootView, llNo, llToolBar, refreshLayout,
          rv, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
