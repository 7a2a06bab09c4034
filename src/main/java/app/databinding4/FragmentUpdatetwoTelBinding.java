/*
 * Gives typed access to the six views of the fragment_updatetwo_tel layout and holds one bindable
 * ClickHandler named viewModel. Instances come from inflate, which builds the tree, or bind, which
 * wraps an existing one. Every path ends in ViewDataBinding with R.layout.fragment_updatetwo_tel,
 * using the default binding component when none is passed. The views are fixed by the constructor,
 * while viewModel stays null until the abstract setViewModel is implemented and called.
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
import app.vip.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentUpdatetwoTelBinding extends ViewDataBinding {
    /**
     * Bindable gives this a BR id for layout expressions; it is null until setViewModel runs.
     */
    @androidx.databinding.Bindable
    public ClickHandler viewModel;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;

    /**
     * Arguments are stored by position. The two Buttons and the three TextViews share types, so a
     * swapped argument compiles and quietly binds, for example, cancelButton to the confirm view.
     */
    public FragmentUpdatetwoTelBinding(Object bindingComponent, View root, int localFieldCount,
            Button cancelButton, Button confirmButton,
            TextInputEditText phoneInput, TextView titleText,
            TextView hintText, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @NonNull
    public static FragmentUpdatetwoTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates. With attachToRoot false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatetwoTelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has to be attached by the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdatetwoTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for fragment_updatetwo_tel is not this
        // class.
        return (FragmentUpdatetwoTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_updatetwo_tel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUpdatetwoTelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot is false, so root-element layout parameters are not
        // resolved against a parent.
        return (FragmentUpdatetwoTelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_updatetwo_tel, null, false, component);
    }

    public static FragmentUpdatetwoTelBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdatetwoTelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a fragment_updatetwo_tel tree; the result is cast like
        // the inflate results.
        return (FragmentUpdatetwoTelBinding) ViewDataBinding.bind(component, view, R.layout.fragment_updatetwo_tel);
    }

    @Nullable
    public ClickHandler getViewModel() {
        // Returns null until a handler has been stored.
        return viewModel;
    }

    /**
     * Abstract: the concrete subclass decides how the stored handler reaches the bound views.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
