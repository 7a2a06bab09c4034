/*
 * Typed access to the five text views of the recovery_record_item layout, created by inflate or
 * attached to an existing view by bind. It has no bindable variable, so whoever holds it writes to
 * the text views directly. The overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class AbstractRecoveryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * The runtime hands in views it has already found, and each is stored once in a final field;
     * the local field count sizes the superclass's observer slots.
     */
    public AbstractRecoveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAmount
        , TextView tvStatus
        , TextView tvDateTime
        , TextView tvName
        , TextView tvNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvDateTime = tvDateTime;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static AbstractRecoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return AbstractRecoveryItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractRecoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view, and the root's XML layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<AbstractRecoveryItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, null, false, component);
    }

    @NonNull
    public static AbstractRecoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AbstractRecoveryItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractRecoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent as root with attachToRoot false keeps the item's XML layout parameters
        // while leaving the attach step to the caller.
        return ViewDataBinding.<AbstractRecoveryItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, root, attachToRoot, component);
    }

    public static AbstractRecoveryItemBinding bind(@NonNull View view) {
        return AbstractRecoveryItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractRecoveryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractRecoveryItemBinding)bind(component, view, R.layout.recovery_record_item);
    }
}
