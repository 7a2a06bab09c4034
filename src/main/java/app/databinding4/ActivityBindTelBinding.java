/*
 * Gives typed access to the views of the activity_bind_tel layout and carries a BindTelViewModel
 * for its layout expressions. An instance comes from an inflate overload, which builds a new view
 * tree, or from bind, which wraps a tree already inflated from this layout. Every overload ends in
 * a ViewDataBinding call with R.layout.activity_bind_tel. The constructor fills the view fields
 * once, while viewModel stays null until a concrete subclass's setViewModel stores one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.BindTelViewModel;

public abstract class ActivityBindTelBinding extends ViewDataBinding {
    /**
     * Bindable gives this property a BR id so layout expressions can refer to it; it stays null
     * until setViewModel runs.
     */
    @androidx.databinding.Bindable
    public BindTelViewModel viewModel;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final TextView hintText;

    /**
     * Views are stored purely by position. phoneInput and codeInput share a type, as do
     * phoneLayout and codeLayout, so swapping either pair still compiles and silently cross-wires
     * the fields.
     */
    public ActivityBindTelBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, Button saveButton, Button cancelButton,
            TextInputEditText phoneInput, TextInputEditText codeInput,
            TextInputLayout phoneLayout, TextInputLayout codeLayout, TextView sendCodeText,
            TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.sendCodeText = sendCodeText;
        this.hintText = hintText;
    }

    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches DataBindingUtil's default component so callers need not pass one. With
        // attachToRoot true the new tree is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent, so the caller
        // must attach the returned root itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for activity_bind_tel is not an
        // ActivityBindTelBinding.
        return (ActivityBindTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_tel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityBindTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_tel, null, false, component);
    }

    public static ActivityBindTelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindTelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a tree inflated from activity_bind_tel, and the result is
        // cast the same way as the inflate results.
        return (ActivityBindTelBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_tel);
    }

    @Nullable
    public BindTelViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how storing the model refreshes the bound views;
     * getViewModel only returns the field, so it shows whatever that implementation writes there.
     */
    public abstract void setViewModel(@Nullable BindTelViewModel viewModel);
}
