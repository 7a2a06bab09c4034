/*
 * Binds the activity_coupon_package layout, keeping final references to its action bar, tab
 * indicator, two text views, spacer and ViewPager, plus a bindable CouponPackageViewModel slot.
 * Instances come from the inflate overloads, which end in ViewDataBinding.inflateInternal with
 * this layout id, or from the bind overloads for a view already inflated from it.
 * DataBindingUtil's default component fills in when none is passed. After creation, callers hand
 * over the view model through setViewModel, which the concrete subclass implements.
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

public abstract class CouponPackageBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final View viewSpace;

  @Bindable
  public CouponPackageViewModel mViewModel;

  /**
   * Parameters and fields are matched by name. viewSpace is taken before viewPager here but
   * assigned after it, which changes nothing. Swapping the two TextView arguments in a call would
   * still compile, though, and would bind the wrong views.
   */
  public CouponPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, MagicIndicator magicIndicator, TextView subtitleView,
      TextView titleView, View viewSpace, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.viewPager = viewPager;
    this.viewSpace = viewSpace;
  }

  @Nullable
  public CouponPackageViewModel getViewModel() {
    // Reads the field directly, so it returns null before the first setViewModel call or after
    // null has been passed.
    return mViewModel;
  }

  /**
   * Abstract because the concrete subclass for this layout supplies the implementation.
   */
  public abstract void setViewModel(@Nullable CouponPackageViewModel viewModel);

  @NonNull
  public static CouponPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the inflated view gets no parent layout parameters; attachToRoot true adds
    // the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static CouponPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((CouponPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_package, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static CouponPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((CouponPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_package, null, false, component));
  }

  public static CouponPackageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_coupon_package layout for the cast to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static CouponPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return ((CouponPackageBinding)bind(component, view, R.layout.activity_coupon_package));
  }
}
