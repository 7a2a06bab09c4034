/*
 * Declares the binding for the item_reward_details_content layout: three text views captured at
 * construction and a bindable RewardDetailsSection whose setter the concrete binding supplies.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind for that layout and casts
 * the result to this type. The non-deprecated factories pass DataBindingUtil's default component
 * to the deprecated variants that take an explicit one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;
import com.torvenix.pellanix.usercenter.R;

public abstract class RewardDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    /**
     * Null until the concrete setRewardDetails stores a value; getRewardDetails returns it as is.
     */
    @Bindable
    public RewardDetailsSection mRewardDetails;

    public RewardDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView tvTitle, TextView tvAmount, TextView tvDate) {
        // The local field count passes through unchanged for the superclass to size its
        // observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

    public abstract void setRewardDetails(@Nullable RewardDetailsSection rewardDetails);

    @Nullable
    public RewardDetailsSection getRewardDetails() {
        return mRewardDetails;
    }

    @NonNull
    public static RewardDetailsBindingBase inflateView(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardDetailsBindingBase inflateViewInto(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; the binding is returned
        // either way.
        return inflateViewInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardDetailsBindingBase bindViewWith(@NonNull View view, @Nullable Object _bindingComponent) {
        return (RewardDetailsBindingBase) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_reward_details_content);
    }

    @Deprecated
    @NonNull
    public static RewardDetailsBindingBase inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (RewardDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_reward_details_content, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RewardDetailsBindingBase inflateViewInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (RewardDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_reward_details_content, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds a view already inflated from item_reward_details_content, using the default component.
     */
    public static RewardDetailsBindingBase bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
