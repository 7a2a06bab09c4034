/*
 * Gives an abstract typed handle on the R.layout.activity_privacy_setting layout: an action bar
 * and a ToggleButton, plus a bindable ClickHandler exposed through getViewModel. Writing the
 * handler is left to the subclass through the abstract setViewModel, which is expected to store it
 * in `viewModel` and schedule a rebind. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() where none is given and cast the result of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to this type for that layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class PrivacySettingBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ToggleButton toggleButton;
    @Bindable
    public ClickHandler viewModel;

    public PrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.toggleButton = toggleButton;
    }

    /**
     * Subclasses store the handler and request a rebind so the views pick it up.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {
        // Returns whatever was last stored, which may be null.
        return this.viewModel;
    }

    @NonNull
    public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent with the given component.
        return (PrivacySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
    }

    @NonNull
    public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent, `attachToRoot` decides whether the inflated root is added to it.
        return (PrivacySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, bindingComponent);
    }

    public static PrivacySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from R.layout.activity_privacy_setting for the cast to hold.
        return (PrivacySettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_privacy_setting);
    }
}
