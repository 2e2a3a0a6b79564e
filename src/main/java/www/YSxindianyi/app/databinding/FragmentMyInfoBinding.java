/*
 * Holds typed references to the child views of the fragment_my_info layout so callers can reach
 * them without repeated findViewById calls. Either inflate overload creates the layout and hands
 * its root to bind, and bind can also be called directly on a view that is already inflated. bind
 * looks up each child by id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id; otherwise it passes every view to the private constructor.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

/**
 * Implements ViewBinding so generic helpers can ask any binding for its root view; the class is
 * final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
    /**
     * Top-level view of the layout; getRoot returns it typed as RelativeLayout, and bind casts the
     * passed root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * These and the other public fields are final and set once by the constructor, and bind never
     * passes null, so callers need no null checks on a binding that came from bind.
     */
    @NonNull
    public final TextView etAge;

    @NonNull
    public final TextView etHeight;

    @NonNull
    public final TextView etWeight;

    /**
     * Fields are declared in the same order in which bind looks them up and the constructor takes
     * them, so a new view must be added at matching positions in all three places.
     */
    @NonNull
    public final ImageView ivAge;

    @NonNull
    public final ImageView ivDisease;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivHeadRight;

    @NonNull
    public final ImageView ivHealth;

    @NonNull
    public final ImageView ivHeight;

    @NonNull
    public final ImageView ivInheritance;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivMedication;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final ImageView ivOperation;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivSexIcon;

    @NonNull
    public final ImageView ivSmoke;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ImageView ivWeight;

    @NonNull
    public final LinearLayout llAge;

    @NonNull
    public final LinearLayout llDisease;

    @NonNull
    public final LinearLayout llHeight;

    @NonNull
    public final LinearLayout llInheritance;

    @NonNull
    public final LinearLayout llLeaveHospital;

    @NonNull
    public final LinearLayout llMedication;

    @NonNull
    public final LinearLayout llOpration;

    @NonNull
    public final LinearLayout llSex;

    /**
     * Typed RelativeLayout here, so the view with id ll_tool_bar in this layout must be a
     * RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout llToolBar;

    /**
     * These text views are looked up last in bind, and tvTitle is the final check before the
     * constructor runs.
     */
    @NonNull
    public final TextView tvDisease;

    @NonNull
    public final TextView tvHealth;

    @NonNull
    public final TextView tvInheritance;

    @NonNull
    public final TextView tvMedication;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSmoke;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root followed by the children in field order; being private, it is reached only
     * from bind after every lookup has succeeded.
     */
    private FragmentMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView etAge,
        @NonNull TextView etHeight, @NonNull TextView etWeight, @NonNull ImageView ivAge,
        @NonNull ImageView ivDisease, @NonNull ImageView ivHead, @NonNull ImageView ivHeadRight,
        @NonNull ImageView ivHealth, @NonNull ImageView ivHeight, @NonNull ImageView ivInheritance,
        @NonNull ImageView ivLeft, @NonNull ImageView ivMedication, @NonNull ImageView ivName,
        @NonNull ImageView ivOperation, @NonNull ImageView ivSex, @NonNull ImageView ivSexIcon,
        @NonNull ImageView ivSmoke, @NonNull ImageView ivTopBg, @NonNull ImageView ivWeight,
        @NonNull LinearLayout llAge, @NonNull LinearLayout llDisease, @NonNull LinearLayout llHeight,
        @NonNull LinearLayout llInheritance, @NonNull LinearLayout llLeaveHospital,
        @NonNull LinearLayout llMedication, @NonNull LinearLayout llOpration,
        @NonNull LinearLayout llSex, @NonNull RelativeLayout llToolBar, @NonNull TextView tvDisease,
        @NonNull TextView tvHealth, @NonNull TextView tvInheritance, @NonNull TextView tvMedication,
        @NonNull TextView tvName, @NonNull TextView tvOperation, @NonNull TextView tvSex,
        @NonNull TextView tvSmoke, @NonNull TextView tvTitle) {
        // Plain assignments: the constructor does no checks of its own and relies on bind for the
        // non-null guarantee.
        this.rootView = rootView;
        this.etAge = etAge;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
        this.ivAge = ivAge;
        this.ivDisease = ivDisease;
        this.ivHead = ivHead;
        this.ivHeadRight = ivHeadRight;
        this.ivHealth = ivHealth;
        this.ivHeight = ivHeight;
        this.ivInheritance = ivInheritance;
        this.ivLeft = ivLeft;
        this.ivMedication = ivMedication;
        this.ivName = ivName;
        this.ivOperation = ivOperation;
        this.ivSex = ivSex;
        this.ivSexIcon = ivSexIcon;
        this.ivSmoke = ivSmoke;
        this.ivTopBg = ivTopBg;
        this.ivWeight = ivWeight;
        this.llAge = llAge;
        this.llDisease = llDisease;
        this.llHeight = llHeight;
        this.llInheritance = llInheritance;
        this.llLeaveHospital = llLeaveHospital;
        this.llMedication = llMedication;
        this.llOpration = llOpration;
        this.llSex = llSex;
        this.llToolBar = llToolBar;
        this.tvDisease = tvDisease;
        this.tvHealth = tvHealth;
        this.tvInheritance = tvInheritance;
        this.tvMedication = tvMedication;
        this.tvName = tvName;
        this.tvOperation = tvOperation;
        this.tvSex = tvSex;
        this.tvSmoke = tvSmoke;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use it
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is inflated without layout parameters from a container and is
     * not attached anywhere; the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent always false and then adds the root by hand, so bind always
     * receives the layout's own root rather than the parent; the parent still supplies layout
     * parameters during inflation.
     */
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required ids, not only one made by inflate; each
     * lookup searches beneath rootView through ViewBindings.findChildViewById.
     */
    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order, so for a tree lacking both iv_age and ll_sex the error names
        // iv_age, the first absent id, and ll_sex is never searched.
        missingId: {
            id = R.id.et_age;
            TextView etAge = ViewBindings.findChildViewById(rootView, id);
            if (etAge == null) {
                break missingId;
            }

            id = R.id.et_height;
            TextView etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.et_weight;
            TextView etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.iv_age;
            ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
            if (ivAge == null) {
                break missingId;
            }

            id = R.id.iv_disease;
            ImageView ivDisease = ViewBindings.findChildViewById(rootView, id);
            if (ivDisease == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head_right;
            ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadRight == null) {
                break missingId;
            }

            id = R.id.iv_health;
            ImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
            if (ivHealth == null) {
                break missingId;
            }

            id = R.id.iv_height;
            ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeight == null) {
                break missingId;
            }

            id = R.id.iv_inheritance;
            ImageView ivInheritance = ViewBindings.findChildViewById(rootView, id);
            if (ivInheritance == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_medication;
            ImageView ivMedication = ViewBindings.findChildViewById(rootView, id);
            if (ivMedication == null) {
                break missingId;
            }

            id = R.id.iv_name;
            ImageView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.iv_operation;
            ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
            if (ivOperation == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_sex_icon;
            ImageView ivSexIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSexIcon == null) {
                break missingId;
            }

            id = R.id.iv_smoke;
            ImageView ivSmoke = ViewBindings.findChildViewById(rootView, id);
            if (ivSmoke == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.iv_weight;
            ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
            if (ivWeight == null) {
                break missingId;
            }

            // From here the requested type is LinearLayout; a view that carries one of these ids
            // but is of another class fails the cast at assignment with ClassCastException instead
            // of taking the missing-id path.
            id = R.id.ll_age;
            LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }

            id = R.id.ll_disease;
            LinearLayout llDisease = ViewBindings.findChildViewById(rootView, id);
            if (llDisease == null) {
                break missingId;
            }

            id = R.id.ll_height;
            LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
            if (llHeight == null) {
                break missingId;
            }

            id = R.id.ll_inheritance;
            LinearLayout llInheritance = ViewBindings.findChildViewById(rootView, id);
            if (llInheritance == null) {
                break missingId;
            }

            id = R.id.ll_leave_hospital;
            LinearLayout llLeaveHospital = ViewBindings.findChildViewById(rootView, id);
            if (llLeaveHospital == null) {
                break missingId;
            }

            id = R.id.ll_medication;
            LinearLayout llMedication = ViewBindings.findChildViewById(rootView, id);
            if (llMedication == null) {
                break missingId;
            }

            id = R.id.ll_opration;
            LinearLayout llOpration = ViewBindings.findChildViewById(rootView, id);
            if (llOpration == null) {
                break missingId;
            }

            id = R.id.ll_sex;
            LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            // ll_tool_bar is requested as RelativeLayout here, while FragmentOperationBinding asks
            // for the same id as LinaToolBar; both work because each binding searches only its own
            // layout's tree.
            id = R.id.ll_tool_bar;
            RelativeLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            id = R.id.tv_disease;
            TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
            if (tvDisease == null) {
                break missingId;
            }

            id = R.id.tv_health;
            TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvHealth == null) {
                break missingId;
            }

            id = R.id.tv_inheritance;
            TextView tvInheritance = ViewBindings.findChildViewById(rootView, id);
            if (tvInheritance == null) {
                break missingId;
            }

            id = R.id.tv_medication;
            TextView tvMedication = ViewBindings.findChildViewById(rootView, id);
            if (tvMedication == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_smoke;
            TextView tvSmoke = ViewBindings.findChildViewById(rootView, id);
            if (tvSmoke == null) {
                break missingId;
            }

            // Passing this last check means all lookups returned views, which is what lets every
            // field be declared non-null.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; it runs only
            // after all children are found, so a wrong root type surfaces as ClassCastException,
            // not as the missing-view error.
            return new FragmentMyInfoBinding((RelativeLayout) rootView, etAge, etHeight, etWeight,
                ivAge, ivDisease, ivHead, ivHeadRight, ivHealth, ivHeight, ivInheritance, ivLeft,
                ivMedication, ivName, ivOperation, ivSex, ivSexIcon, ivSmoke, ivTopBg, ivWeight,
                llAge, llDisease, llHeight, llInheritance, llLeaveHospital, llMedication,
                llOpration, llSex, llToolBar, tvDisease, tvHealth, tvInheritance, tvMedication,
                tvName, tvOperation, tvSex, tvSmoke, tvTitle);
        }
        // Reached only by a break, when id still holds the lookup that failed; getResourceName
        // turns it into the package:type/name form, such as a name ending in id/et_height when
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so a crash log shows which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
