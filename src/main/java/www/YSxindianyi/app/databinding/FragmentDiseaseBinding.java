/*
 * Binds the fragment_disease layout, a LinearLayout root holding five required children: an
 * empty-state LinearLayout, the app's LinaToolBar, a SmartRefreshLayout, a RecyclerView and a
 * TextView. Callers either use an inflate overload or call bind on an existing tree. bind checks
 * each id in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentDiseaseBinding implements ViewBinding {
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
     * Private, so a binding exists only after bind has found all five children.
     */
    private FragmentDiseaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNo,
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
    public static FragmentDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and then added by hand, so bind always receives the layout
     * root and never the parent. attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static FragmentDiseaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_disease, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiseaseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The ids are checked in order from ll_no to tv_text. If ll_no is present but ll_tool_bar
        // is absent, id holds ll_tool_bar when the block is left.
        missingId: {
            id = R.id.ll_no;
            LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
            if (llNo == null) {
                break missingId;
            }

            id = R.id.ll_tool_bar;
            // The lookup is cast to the app's LinaToolBar here, so the layout must declare that
            // class under ll_tool_bar.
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

            // The root must itself be a LinearLayout, because the cast happens only after the five
            // lookups succeed.
            return new FragmentDiseaseBinding((LinearLayout) rootView, llNo, llToolBar,
                    refreshLayout, rv, tvText);
        }
        // Converts the failing integer id to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
