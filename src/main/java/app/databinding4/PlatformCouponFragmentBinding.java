/*
 * Holds the three views of the platform coupon fragment layout, a LinearLayoutCompat, a
 * RecyclerView and a SmartRefreshLayout, with no bindable variables. The inflate overloads create
 * the tree from R.layout.fragment_platform_coupon, and bindView wraps a tree that already exists.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PlatformCouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views passed in by position, so a subclass must supply container, couponList and
   * refreshLayout in that order; the first three arguments go to the ViewDataBinding constructor.
   */
  public PlatformCouponFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, RecyclerView couponList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couponList = couponList;
    this.refreshLayout = refreshLayout;
  }

  public static PlatformCouponFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformCouponFragmentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding created for this layout id is not a
    // PlatformCouponFragmentBinding.
    return (PlatformCouponFragmentBinding)bind(component, view, R.layout.fragment_platform_coupon);
  }

  @NonNull
  public static PlatformCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlatformCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root (when not null) only contributes layout parameters, and the
    // inflated tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlatformCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlatformCouponFragmentBinding)inflateInternal(inflater, R.layout.fragment_platform_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlatformCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlatformCouponFragmentBinding)inflateInternal(inflater, R.layout.fragment_platform_coupon, null, false, component);
  }
}
