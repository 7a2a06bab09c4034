/*
 * Binds one item of R.layout.adapter_new_vip_customer_service. It exposes three views and one
 * bindable AwardBean variable. Subclasses decide how setAward stores the award, and getAward
 * simply returns the field. The static factories inflate the layout or bind an existing view and
 * cast the result to this type. The forms without a component argument use the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VipCustomerServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    /**
     * Public and non-final. It is null until a value is set, and getAward returns it as is.
     */
    @Bindable
    public AwardBean award;
    @NonNull
    public final ImageView couponImage;
    @NonNull
    public final TextView instructionsText;

    /**
     * Order is coupon image, amount text, then instructions text. The body assigns each view by
     * name.
     */
    public VipCustomerServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView couponImage
        , TextView amountText
        , TextView instructionsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.couponImage = couponImage;
        this.instructionsText = instructionsText;
    }

    /**
     * Implemented by the concrete binding, which setVariable also routes to.
     */
    public abstract void setAward(@Nullable AwardBean awardBean);
    @Nullable
    public AwardBean getAward() {
        return award;
    }

    @Deprecated
    @NonNull
    public static VipCustomerServiceItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Suited to creating an item view that an adapter later attaches: there is no parent and
        // attachToRoot is false.
        return (VipCustomerServiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_vip_customer_service,
            null, false, component);
    }

    @Deprecated
    @NonNull
    public static VipCustomerServiceItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against the given parent. The tree is added only when attachToRoot is true.
        return (VipCustomerServiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_vip_customer_service,
            root, attachToRoot, component);
    }

    @Deprecated
    public static VipCustomerServiceItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from this item layout.
        return (VipCustomerServiceItemBinding)bind(component, view, R.layout.adapter_new_vip_customer_service);
    }

    @NonNull
    public static VipCustomerServiceItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCustomerServiceItemBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCustomerServiceItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent() );
    }
}
