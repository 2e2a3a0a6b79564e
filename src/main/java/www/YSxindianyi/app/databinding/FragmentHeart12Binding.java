/*
 * Binds the fragment_heart_12 layout, whose LinearLayout root holds a WheelView. inflate builds
 * the layout and hands it to bind. bind checks the root type and looks up the wheel view, then
 * either builds the binding or throws with the missing ID's name.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import www.YSxindianyi.app.R;

public final class FragmentHeart12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final WheelView wheelView;

    private FragmentHeart12Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
            @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.ll = ll;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeart12Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentHeart12Binding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_heart_12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeart12Binding bind(@NonNull View rootView) {
        // The root view doubles as the "ll" binding; only the wheel view is looked up.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before the wheel view is checked.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.wheel_view;
            // The wheel view must sit below the root, because the lookup does not match the root
            // itself.
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // The root is passed as both rootView and ll, so getRoot() and ll return the same
            // object.
            return new FragmentHeart12Binding((LinearLayout) rootView, ll, wheelView);
        }
        // Reached only when the wheel view lookup breaks, so the reported name always ends in
        // id/wheel_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
