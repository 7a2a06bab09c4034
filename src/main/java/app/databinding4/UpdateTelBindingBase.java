/*
 * Declares the binding for the fragment_update_tel layout: cancel and confirm buttons, phone and
 * code edit texts, and a bindable ClickHandler whose setter the concrete binding supplies. The
 * static factories inflate or bind that layout through ViewDataBinding and cast the result to this
 * type. The non-deprecated factories fill in DataBindingUtil's default component before delegating
 * to the deprecated variants.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class UpdateTelBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final TextInputEditText etCode;
    /**
     * Holds whatever the concrete setViewModel last stored, and is null before that; getViewModel
     * reads it back without side effects.
     */
    @Bindable
    public ClickHandler mViewModel;

    public UpdateTelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                Button btnCancel, Button btnConfirm, TextInputEditText etPhone, TextInputEditText etCode) {
        // _localFieldCount comes from the concrete binding and passes through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etPhone = etPhone;
        this.etCode = etCode;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UpdateTelBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the layout's root comes back
        // detached.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateTelBindingBase inflateViewInto(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root before the binding is
        // returned.
        return inflateViewInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateTelBindingBase bindViewWith(@NonNull View view, @Nullable Object _bindingComponent) {
        return (UpdateTelBindingBase) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_update_tel);
    }

    @Deprecated
    @NonNull
    public static UpdateTelBindingBase inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (UpdateTelBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_tel, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UpdateTelBindingBase inflateViewInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (UpdateTelBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_tel, root, attachToRoot, _bindingComponent);
    }

    public static UpdateTelBindingBase bindView(@NonNull View view) {
        // Expects a view inflated from fragment_update_tel and binds it through the default
        // component.
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
