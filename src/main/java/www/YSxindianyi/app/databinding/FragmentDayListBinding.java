/*
 * Binds an inflated fragment_day_list layout to six typed child fields, including a
 * SwipeRecyclerView from com.yanzhenjie.recyclerview and a LinaToolBar. inflate builds the tree
 * and calls bind. bind checks the six ids in order and either throws naming the first missing one
 * or hands the root LinearLayout and the found views to the private constructor.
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

public final class FragmentDayListBinding implements ViewBinding {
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

  /**
   * Private, so the only way in is bind, which guarantees that none of the six views is null.
   */
  private FragmentDayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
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

  /**
   * Shorthand for inflate(inflater, null, false); the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true, the root is added with
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException if any
   * of the six ids is not found below it.
   */
  @NonNull
  public static FragmentDayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the throw with id still set to it. For example, if tv_day is
    // missing, four lookups succeed, id becomes R.id.tv_day, and that name ends up in the message.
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

      // Reached only when all six lookups succeeded.
      return new FragmentDayListBinding((LinearLayout) rootView, ivSelect, llNo, llToolBar, rv,
          tvDay, tvText);
    }
    // getResourceName converts the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
