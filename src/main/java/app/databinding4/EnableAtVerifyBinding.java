/*
 * Holds final references to the views of the activity_enable_at_verify layout: a BamenActionBar,
 * three RelativeLayouts, three ToggleButtons and four TextViews, all set once by the constructor.
 * Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. The class is
 * abstract and declares no binding variables, so its only state is these views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class EnableAtVerifyBinding extends ViewDataBinding {

    /**
     * Called by a concrete subclass with views it has already looked up. _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve for that subclass.
     */
    public EnableAtVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , RelativeLayout layoutPhone
            , RelativeLayout layoutCode
            , RelativeLayout layoutPassword
            , ToggleButton switchPhone
            , ToggleButton switchCode
            , ToggleButton switchPassword
            , TextView textPhone
            , TextView textCode
            , TextView textPassword
            , TextView textStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.layoutPhone = layoutPhone;
        this.layoutCode = layoutCode;
        this.layoutPassword = layoutPassword;
        this.switchPhone = switchPhone;
        this.switchCode = switchCode;
        this.switchPassword = switchPassword;
        this.textPhone = textPhone;
        this.textCode = textCode;
        this.textPassword = textPassword;
        this.textStatus = textStatus;
    }
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RelativeLayout layoutPhone;
    @NonNull
    public final RelativeLayout layoutCode;
    @NonNull
    public final RelativeLayout layoutPassword;
    @NonNull
    public final ToggleButton switchPhone;
    @NonNull
    public final ToggleButton switchCode;
    @NonNull
    public final ToggleButton switchPassword;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textPassword;
    @NonNull
    public final TextView textStatus;
    /**
     * Fills in the default component, then defers to the four-argument form, which inflates
     * activity_enable_at_verify.
     */
    @NonNull
    public static EnableAtVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the caller must place getRoot() in the view tree
     * itself.
     */
    @NonNull
    public static EnableAtVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_enable_at_verify; the cast in the two-argument
     * form expects that layout's root.
     */
    public static EnableAtVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path here ends in this form. As with LayoutInflater, root supplies layout
     * params, and the view is attached to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static EnableAtVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_enable_at_verify, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EnableAtVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_enable_at_verify, null, false, component);
    }

    /**
     * Looks up or creates the binding for the view with the given component, then casts it to this
     * type.
     */
    @Deprecated
    public static EnableAtVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (EnableAtVerifyBinding)bind(component, view, R.layout.activity_enable_at_verify);
    }
}
