/*
 * Declares the binding for the item_recharge_rebate layout: four text views, three plain divider
 * views and one bindable RechargeRebateGradeEntity. The constructor stores the views that a
 * concrete subclass finds. That subclass writes the entity through setRechargeRebate, and
 * getRechargeRebate reads it back. The bindView and inflateView factories create the binding from
 * an existing view or by inflating the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

/**
 *
 * Binding for a recharge rebate grade item
 */
public abstract class RechargeRebateGradeBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView rebateView;

    @NonNull
    public final TextView tagView;

    /**
     * The dividers are typed as plain View, so only View methods such as visibility are reachable
     * through them.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    /**
     * Holds the entity for the item. This class never writes it, so it stays null until the
     * subclass setter does.
     */
    @Bindable
    public RechargeRebateGradeEntity rechargeRebate;

    public RechargeRebateGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameView, TextView priceView, TextView rebateView, TextView tagView,
            View dividerTop, View dividerMiddle, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
        this.rebateView = rebateView;
        this.tagView = tagView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    public static RechargeRebateGradeBinding bindView(@NonNull View v) {
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeRebateGradeBinding bindView(@NonNull View v,
            @Nullable Object component) {
        // The layout id decides which binding bind builds for the view.
        return (RechargeRebateGradeBinding)bind(component, v, R.layout.item_recharge_rebate);
    }

    @NonNull
    public static RechargeRebateGradeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeRebateGradeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this call ends in the same inflateInternal call as
        // the deprecated overload.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RechargeRebateGradeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RechargeRebateGradeBinding)inflateInternal(inflater, R.layout.item_recharge_rebate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RechargeRebateGradeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RechargeRebateGradeBinding)inflateInternal(inflater, R.layout.item_recharge_rebate, null, false, component);
    }

    /**
     * Left abstract, so the subclass decides how the entity reaches the views.
     */
    public abstract void setRechargeRebate(@Nullable RechargeRebateGradeEntity rechargeRebate);

    /**
     * Returns the field as last stored, or null before any set.
     */
    @Nullable
    public RechargeRebateGradeEntity getRechargeRebate() {
        return this.rechargeRebate;
    }
}
