/*
 * Holds typed references to the male and female radio buttons and their RadioGroup from the
 * fragment_update_sex layout. The static inflate overloads reach ViewDataBinding.inflateInternal
 * and the bind overloads reach ViewDataBinding.bind, both with that layout id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared, so this binding never reads or sets the checked button itself.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class UpdateSexBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton maleButton;

    @NonNull
    public final AppCompatRadioButton femaleButton;

    @NonNull
    public final RadioGroup sexGroup;

    /**
     * Fields are final, so the binding keeps the buttons it was constructed with for its lifetime.
     */
    public UpdateSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatRadioButton maleButton, AppCompatRadioButton femaleButton, RadioGroup sexGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.sexGroup = sexGroup;
    }

    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload, which passes attachToRoot to inflateInternal
     * unchanged.
     */
    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<UpdateSexBinding>inflateInternal(inflater, R.layout.fragment_update_sex, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached: root is null and attachToRoot is false.
     */
    @Deprecated
    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<UpdateSexBinding>inflateInternal(inflater, R.layout.fragment_update_sex, null, false, bindingComponent);
    }

    public static UpdateSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_update_sex.
     */
    @Deprecated
    public static UpdateSexBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (UpdateSexBinding)bind(bindingComponent, view, R.layout.fragment_update_sex);
    }
}
