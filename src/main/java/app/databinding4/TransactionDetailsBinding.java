/*
 * Abstract binding for the activity_transaction_details layout, holding seven view references
 * (action bar, two buttons, a status image and three texts) and one bindable
 * TransactionDetailsViewModel named data. setData is left abstract. RechargeResultBinding shows
 * one implementation that stores the model, marks it dirty and installs click listeners on the two
 * buttons during executeBindings. getData returns the stored field, and the static factories
 * inflate or bind the layout through ViewDataBinding, using the default component when none is
 * given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.TransactionDetailsViewModel;

public abstract class TransactionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    /**
     * RechargeResultBinding.setData writes this field, and its executeBindings reads it once per
     * pass into a local.
     */
    @Bindable
    public TransactionDetailsViewModel data;

    /**
     * Each argument is kept in a final field; subclasses choose which inflated view fills each
     * slot.
     */
    public TransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, Button primaryButton, Button secondaryButton, ImageView statusImage,
        TextView titleText, TextView amountText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    public abstract void setData(@Nullable TransactionDetailsViewModel data);

    /**
     * Returns the last model assigned, or null if none has been assigned.
     */
    @Nullable
    public TransactionDetailsViewModel getData() {
        return data;
    }

    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths end here or in the two-argument overload, each passing
     * R.layout.activity_transaction_details to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view using the default component.
     */
    public static TransactionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionDetailsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (TransactionDetailsBinding)bind(bindingComponent, view, R.layout.activity_transaction_details);
    }
}
