/*
 * Binds the fragment_doing_list layout, a LinearLayout root with six required children, including
 * the app's LinaToolBar and a SwipeRecyclerView from the yanzhenjie recyclerview library. Both
 * inflate overloads end in bind. bind resolves each child by id in a fixed order and returns a
 * fully populated binding, or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentDoingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final LinaToolBar llToolBar;

    /**
     * The layout must declare a SwipeRecyclerView under rv. The same id name in fragment_disease
     * is bound as a plain RecyclerView, because each binding casts according to its own layout.
     */
    @NonNull
    public final SwipeRecyclerView rv;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private FragmentDoingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull LinearLayout llNo, @NonNull LinaToolBar llToolBar,
            @NonNull SwipeRecyclerView rv, @NonNull TextView tvDay, @NonNull TextView tvText) {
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
     * With no parent, the returned root is unattached and has no container-specific layout params.
     */
    @NonNull
    public static FragmentDoingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root itself. The
        // optional attach happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_doing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoingListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Six lookups run in order: iv_select, ll_no, ll_tool_bar, rv, tv_day, tv_text. The first
        // null leaves the block with id set to that entry, and the rest are skipped.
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
            // The cast to SwipeRecyclerView happens at this assignment, so a plain RecyclerView
            // under rv would throw a ClassCastException here rather than break out.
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

            // Reached only when every lookup returned a view. The root is cast to LinearLayout, so
            // bind requires a tree rooted in that class.
            return new FragmentDoingListBinding((LinearLayout) rootView, ivSelect, llNo, llToolBar,
                    rv, tvDay, tvText);
        }
        // The exception names the resource of the first missing view, which is the value id held
        // when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
