/*
 * Abstract base binding for the item_new_vip_privilege_name layout. It holds twelve plain View
 * references together with an image, two relative layouts, a grid and a name text. It declares no
 * bindable variables, so a binding built on it only gives typed access to the views. The static
 * bind and inflate helpers create the concrete binding through ViewDataBinding and cast it to this
 * type. Overloads without a component fall back to DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.torvenix.pellanix.usercenter.R;

public abstract class PrivilegeBindingBase extends ViewDataBinding {
    /**
     * viewOne through viewTwelve are typed only as View, so callers needing a specific widget type
     * must cast.
     */
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    @NonNull
    public final View viewThree;
    @NonNull
    public final View viewFour;
    @NonNull
    public final View viewFive;
    @NonNull
    public final View viewSix;
    @NonNull
    public final View viewSeven;
    @NonNull
    public final View viewEight;
    @NonNull
    public final View viewNine;
    @NonNull
    public final View viewTen;
    @NonNull
    public final View viewEleven;
    @NonNull
    public final View viewTwelve;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final RelativeLayout privilegeLayout;
    @NonNull
    public final TextView nameText;

    /**
     * The int i is the observed-field count passed to ViewDataBinding. The arguments are stored in
     * the order given, so the subclass must pass views in exactly this order.
     */
    public PrivilegeBindingBase(Object c, View r, int i, View viewOne, View viewTwo, View viewThree,
                                View viewFour, View viewFive, View viewSix, View viewSeven, View viewEight,
                                View viewNine, View viewTen, View viewEleven, View viewTwelve, ImageView imageView,
                                RelativeLayout rootLayout, GridLayout gridLayout, RelativeLayout privilegeLayout,
                                TextView nameText) {
        super(c, r, i);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.viewSeven = viewSeven;
        this.viewEight = viewEight;
        this.viewNine = viewNine;
        this.viewTen = viewTen;
        this.viewEleven = viewEleven;
        this.viewTwelve = viewTwelve;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.gridLayout = gridLayout;
        this.privilegeLayout = privilegeLayout;
        this.nameText = nameText;
    }

    public static PrivilegeBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivilegeBindingBase bind(@NonNull View view, @Nullable Object c) {
        // The view must come from item_new_vip_privilege_name, or the cast of the returned binding
        // can fail.
        return (PrivilegeBindingBase) ViewDataBinding.bind(c, view, R.layout.item_new_vip_privilege_name);
    }

    @NonNull
    public static PrivilegeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivilegeBindingBase inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is used for layout parameters and, when attachToRoot is true, as the parent of
        // the new view.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivilegeBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object c) {
        return (PrivilegeBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_vip_privilege_name, root, attachToRoot, c);
    }

    @Deprecated
    @NonNull
    public static PrivilegeBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object c) {
        // A null root with false leaves the new view detached for the caller to add, as adapters
        // usually do for item views.
        return (PrivilegeBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_vip_privilege_name, null, false, c);
    }
}
