/*
 * Holds direct references to the six views of the third-party payment layout and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Each entry
 * point passes the layout resource to the library's inflateInternal or bind and casts the result
 * to this type. Those calls use the default component unless the caller supplies one. The
 * constructor only stores views that its caller has already located.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityThirdPartyPaymentBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final CheckBox scanCodePaymentCheckBox;

    @NonNull
    public final AppCompatImageView paymentPriceBgImage;

    @NonNull
    public final RecyclerView paymentRecyclerView;

    @NonNull
    public final AppCompatTextView payPriceText;

    @NonNull
    public final AppCompatTextView paymentMethodText;

    /**
     * Stores the views it is given in final fields, so a binding keeps the same view objects for
     * its whole life. _localFieldCount is passed unchanged to the base class.
     */
    public ActivityThirdPartyPaymentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BamenActionBar actionBar, CheckBox scanCodePaymentCheckBox,
            AppCompatImageView paymentPriceBgImage, RecyclerView paymentRecyclerView,
            AppCompatTextView payPriceText, AppCompatTextView paymentMethodText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.scanCodePaymentCheckBox = scanCodePaymentCheckBox;
        this.paymentPriceBgImage = paymentPriceBgImage;
        this.paymentRecyclerView = paymentRecyclerView;
        this.payPriceText = payPriceText;
        this.paymentMethodText = paymentMethodText;
    }

    /**
     * Inflates without a parent: through inflateViewWithComponent, root is null and attachToRoot
     * is false, so the caller must add the returned root view to a hierarchy.
     */
    @NonNull
    public static ActivityThirdPartyPaymentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root lets that parent's layout params apply. With attachToRoot true, the inflated
     * view is also added to root.
     */
    @NonNull
    public static ActivityThirdPartyPaymentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from the payment layout instead of creating new views.
     */
    public static ActivityThirdPartyPaymentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These are the variants that take an explicit component. The inflateView and bindView
     * overloads above call them with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityThirdPartyPaymentBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout resource resolving to a binding that extends this type.
        return (ActivityThirdPartyPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_payment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityThirdPartyPaymentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityThirdPartyPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_payment, null, false, component);
    }

    @Deprecated
    public static ActivityThirdPartyPaymentBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityThirdPartyPaymentBinding)bind(component, view, R.layout.activity_third_party_payment);
    }
}
