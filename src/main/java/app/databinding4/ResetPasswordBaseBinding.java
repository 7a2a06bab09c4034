/*
 * Abstract binding base for the activity_reset_password layout, holding the action bar, submit
 * button, password input and its layout, and a title. It declares no bindable variable, so it
 * carries only view references. The inflate and bind overloads that lack a component fetch
 * DataBindingUtil's default component and forward to the component versions, which cast the result
 * to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextView tvTitle;

    public ResetPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar,
                                       Button btnSubmit, TextInputEditText etPassword, TextInputLayout tilPassword,
                                       TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnSubmit = btnSubmit;
        this.etPassword = etPassword;
        this.tilPassword = tilPassword;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ResetPasswordBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component; the layout is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResetPasswordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetPasswordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated views are added to root or only sized against
        // it.
        return ((ResetPasswordBaseBinding) inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ResetPasswordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ((ResetPasswordBaseBinding) inflateInternal(inflater, R.layout.activity_reset_password, null, false, component));
    }

    public static ResetPasswordBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetPasswordBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_reset_password; a binding of any other type fails the
        // cast.
        return (ResetPasswordBaseBinding) bind(component, view, R.layout.activity_reset_password);
    }
}
