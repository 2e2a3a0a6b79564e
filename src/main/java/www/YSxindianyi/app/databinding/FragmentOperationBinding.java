/*
 * Wraps the fragment_operation layout, exposing its LinearLayout root, a LinaToolBar, a
 * SmartRefreshLayout, a RecyclerView, the ll_no container and a text view. The inflate overloads
 * build the layout and pass its root to bind, which finds each child by id in declaration order
 * and throws a NullPointerException naming the first missing one.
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

public final class FragmentOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final LinaToolBar llToolBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so only bind creates instances, and it does so only after all five lookups return
     * views.
     */
    private FragmentOperationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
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
    public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller is responsible for placing getRoot into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned root is this layout's own; attaching is done by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOperationBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ll_no;
            LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
            if (llNo == null) {
                break missingId;
            }

            // Typed LinaToolBar here, while FragmentMyInfoBinding binds the same ll_tool_bar id as
            // RelativeLayout; the cast follows whatever class this layout declares.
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

            // The root must be a LinearLayout or the cast throws ClassCastException after the
            // children were already found.
            return new FragmentOperationBinding((LinearLayout) rootView, llNo, llToolBar,
                refreshLayout, rv, tvText);
        }
        // id is the last value assigned before the break, for example R.id.rv when ll_no,
        // ll_tool_bar and refreshLayout were found but rv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
