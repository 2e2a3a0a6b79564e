/*
 * Binds the fragment_push_setting layout, whose required children are a LinaToolBar and a
 * SwitchButton under a LinearLayout root; bind looks up the toolbar first, then the switch, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.LinaToolBar;

public final class FragmentPushSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinaToolBar llToolBar;

    @NonNull
    public final SwitchButton switchButton;

    /**
     * Reached only from bind, with both children already checked for null.
     */
    private FragmentPushSettingBinding(@NonNull LinearLayout rootView,
        @NonNull LinaToolBar llToolBar, @NonNull SwitchButton switchButton) {
        this.rootView = rootView;
        this.llToolBar = llToolBar;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root manually when asked, which requires
     * parent to be non-null in that case.
     */
    @NonNull
    public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPushSettingBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // If both views are absent the error names ll_tool_bar, since its check runs first and
        // ends the block.
        missingId: {
            id = R.id.ll_tool_bar;
            LinaToolBar llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout.
            return new FragmentPushSettingBinding((LinearLayout) rootView, llToolBar, switchButton);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
