/*
 * Declares the binding for the activity_authentication_msg layout, holding an action bar and three
 * text views fixed at construction. No bindable variable is declared here. The static factories
 * inflate or bind that layout through ViewDataBinding and cast the result to this type. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated variants.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class UserInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;

    public UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               BamenActionBar actionBar, TextView tvFirst, TextView tvSecond, TextView tvThird) {
        // The field count goes to the superclass unchanged; the four views are final, so they are
        // stored once as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    public static UserInfoBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoBindingBase inflateViewInto(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return inflateViewInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoBindingBase bindViewWith(@NonNull View view, @Nullable Object _bindingComponent) {
        return (UserInfoBindingBase) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_authentication_msg);
    }

    @Deprecated
    @NonNull
    public static UserInfoBindingBase inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false gives the detached form that inflateView relies on.
        return (UserInfoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authentication_msg, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserInfoBindingBase inflateViewInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (UserInfoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authentication_msg, root, attachToRoot, _bindingComponent);
    }

    public static UserInfoBindingBase bindView(@NonNull View view) {
        // Binds a view already inflated from activity_authentication_msg, using the default
        // component.
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
