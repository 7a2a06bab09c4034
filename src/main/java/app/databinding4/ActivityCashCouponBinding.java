/*
 * Holds typed references to the views of the activity_cash_coupon layout (an action bar, a
 * MagicIndicator, two TextViews, a divider and a ViewPager) plus a bindable
 * CouponPackageViewModel. Callers get an instance either by binding a view that is already
 * inflated or by inflating the layout. Every overload reaches ViewDataBinding.bind or
 * inflateInternal with R.layout.activity_cash_coupon, and those without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setCashCoupon.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.cashflow.CouponPackageViewModel;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCashCouponBinding extends ViewDataBinding {
    /**
     * Backing value for the cashCoupon variable, which getCashCoupon returns; it stays null until
     * a subclass's setCashCoupon stores something.
     */
    @Bindable
    public CouponPackageViewModel mCashCoupon;

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final TextView couponCount;

    @NonNull
    public final View couponDivider;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive in a different order from the field declarations, with the indicator before
     * the title and count. A subclass must follow this parameter order, and swapping couponTitle
     * and couponCount would still compile because both are TextViews.
     */
    public ActivityCashCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar, MagicIndicator magicIndicator, TextView couponTitle, TextView couponCount, View couponDivider, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.couponTitle = couponTitle;
        this.couponCount = couponCount;
        this.couponDivider = couponDivider;
        this.viewPager = viewPager;
    }

    public abstract void setCashCoupon(@Nullable CouponPackageViewModel cashCoupon);

    public static ActivityCashCouponBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCashCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent
        ) {
      // The cast holds only when view is the root of activity_cash_coupon, so the binding found
      // for it has this type.
      return (ActivityCashCouponBinding)bind(bindingComponent, view, R.layout.activity_cash_coupon);
    }

    @NonNull
    public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent,
          @Nullable Object bindingComponent) {
      return (ActivityCashCouponBinding)inflateInternal(inflater, R.layout.activity_cash_coupon, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
      // With no parent, the layout attributes on the root are not resolved until the caller adds
      // the root to a parent.
      return (ActivityCashCouponBinding)inflateInternal(inflater, R.layout.activity_cash_coupon, null, false, bindingComponent);
    }

    @Nullable
    public CouponPackageViewModel getCashCoupon() {
        return this.mCashCoupon;
    }
}
