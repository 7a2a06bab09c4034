/*
 * Binds the activity_login layout to Android data binding. It keeps one final reference to each
 * named view and a bindable LoginVM variable, and leaves setViewModel abstract for a concrete
 * subclass. The static inflate overloads inflate R.layout.activity_login through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already exists. Both cast
 * the result to this type. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the fuller overload.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import usercenter.vm.LoginVM;

/**
 * Concrete subclasses pass in the view instances and implement setViewModel. Every view field is
 * final, so the view set is fixed once the constructor returns.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public LoginVM viewModel;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;

    @NonNull
    public final android.widget.Button loginButton;

    @NonNull
    public final android.widget.CheckBox agreeCheckBox;

    @NonNull
    public final android.widget.CheckBox rememberCheckBox;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneEditText;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText codeEditText;

    @NonNull
    public final android.widget.ImageButton clearPhoneButton;

    @NonNull
    public final android.widget.ImageView passwordVisibleIcon;

    @NonNull
    public final android.widget.ImageView clearCodeIcon;

    @NonNull
    public final android.widget.ImageView logoIcon;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout codeInputLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView phoneHintText;

    @NonNull
    public final android.widget.TextView codeHintText;

    @NonNull
    public final android.widget.TextView submitText;

    @NonNull
    public final android.widget.TextView agreementText;

    @NonNull
    public final android.widget.TextView forgetText;

    @NonNull
    public final android.widget.TextView registerText;

    @NonNull
    public final android.widget.TextView tipText;

    /**
     * The views arrive already located by the subclass. _localFieldCount sizes ViewDataBinding's
     * table of observed fields, so every local field id a subclass registers must be below it.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar
        , android.widget.Button loginButton
        , android.widget.CheckBox agreeCheckBox
        , android.widget.CheckBox rememberCheckBox
        , com.google.android.material.textfield.TextInputEditText phoneEditText
        , com.google.android.material.textfield.TextInputEditText codeEditText
        , android.widget.ImageButton clearPhoneButton
        , android.widget.ImageView passwordVisibleIcon
        , android.widget.ImageView clearCodeIcon
        , android.widget.ImageView logoIcon
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , com.google.android.material.textfield.TextInputLayout codeInputLayout
        , android.widget.TextView titleText
        , android.widget.TextView phoneHintText
        , android.widget.TextView codeHintText
        , android.widget.TextView submitText
        , android.widget.TextView agreementText
        , android.widget.TextView forgetText
        , android.widget.TextView registerText
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.loginButton = loginButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rememberCheckBox = rememberCheckBox;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.clearPhoneButton = clearPhoneButton;
        this.passwordVisibleIcon = passwordVisibleIcon;
        this.clearCodeIcon = clearCodeIcon;
        this.logoIcon = logoIcon;
        this.phoneInputLayout = phoneInputLayout;
        this.codeInputLayout = codeInputLayout;
        this.titleText = titleText;
        this.phoneHintText = phoneHintText;
        this.codeHintText = codeHintText;
        this.submitText = submitText;
        this.agreementText = agreementText;
        this.forgetText = forgetText;
        this.registerText = registerText;
        this.tipText = tipText;
    }

    /**
     * Left abstract so the subclass can also mark a dirty bit and schedule a rebind. getViewModel
     * below only reads the field, so it returns the last value stored there, or null before any
     * is.
     */
    public abstract void setViewModel(@Nullable LoginVM viewModel);

    @Nullable
    public LoginVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters and does
        // not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for R.layout.activity_login being this type or
        // a subclass of it; otherwise it throws ClassCastException.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated view unattached, so the caller must place it
        // in a hierarchy.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_login instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The same cast rule as in inflate applies to the binding found for the view.
        return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
}
