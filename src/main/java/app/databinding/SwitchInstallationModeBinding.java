/*
 * Gives typed access to the activity_switch_installation_mode layout: a BamenActionBar, a save
 * button and two check boxes, assistantCheckBox and secretFreeCheckBox. The static inflate methods
 * build the tree and its binding in one call, optionally inside a parent. The bind methods wrap a
 * tree that already exists. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent() and forward to those that take it, so all four entry paths
 * reach ViewDataBinding with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SwitchInstallationModeBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatCheckBox assistantCheckBox;
    @NonNull
    public final AppCompatCheckBox secretFreeCheckBox;

    /**
     * The two check boxes share a type, so swapping their arguments would still compile but would
     * bind each field to the other box.
     */
    public SwitchInstallationModeBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            BamenActionBar actionBar,
            AppCompatButton saveButton,
            AppCompatCheckBox assistantCheckBox,
            AppCompatCheckBox secretFreeCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.saveButton = saveButton;
        this.assistantCheckBox = assistantCheckBox;
        this.secretFreeCheckBox = secretFreeCheckBox;
    }

    @NonNull
    public static SwitchInstallationModeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwitchInstallationModeBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchInstallationModeBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false gives the layout its parent's layout parameters
        // without adding it to the parent.
        return ViewDataBinding.<SwitchInstallationModeBinding>inflateInternal(inflater, R.layout.activity_switch_installation_mode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SwitchInstallationModeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SwitchInstallationModeBinding>inflateInternal(inflater, R.layout.activity_switch_installation_mode, null, false, component);
    }

    public static SwitchInstallationModeBinding bindView(@NonNull View view) {
        // Gives the same result as bindViewWithComponent with the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchInstallationModeBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (SwitchInstallationModeBinding)ViewDataBinding.bind(component, view, R.layout.activity_switch_installation_mode);
    }
}
