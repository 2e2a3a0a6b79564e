/*
 * Binds the fragment_question layout: an EditText, a LinaToolBar, a RecyclerView and a tv_save
 * text view below a LinearLayout root. Callers either inflate a new tree through inflate or wrap
 * an existing one with bind; both paths end in bind's id lookups, which stop at the first missing
 * view and throw with its name.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * etContent is an EditText, unlike the et fields in FragmentMyInfoBinding, so its editable
     * text is available through getText.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinaToolBar llToolBar;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSave;

    /**
     * Private; bind supplies the four non-null children in declaration order.
     */
    private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
        @NonNull LinaToolBar llToolBar, @NonNull RecyclerView rv, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.llToolBar = llToolBar;
        this.rv = rv;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Order is et_content, ll_tool_bar, rv, tv_save; with rv and tv_save both absent, the
        // message names rv.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ll_tool_bar;
            LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a LinearLayout still passes
            // every child lookup first.
            return new FragmentQuestionBinding((LinearLayout) rootView, etContent, llToolBar, rv,
                tvSave);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
