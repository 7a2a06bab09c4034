/*
 * Holds typed references to the action bar, list and pull-to-refresh layout of the
 * activity_all_cash_coupon layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAllCashCouponBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already looked up and are only stored. ViewDataBinding sizes its table of
   * observed fields from _localFieldCount.
   */
  public ActivityAllCashCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With root null,
    // its top view gets no layout params from a parent.
    return ViewDataBinding.<ActivityAllCashCouponBinding>inflateInternal(inflater, R.layout.activity_all_cash_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCashCouponBinding>inflateInternal(inflater, R.layout.activity_all_cash_coupon, null, false, component);
  }

  public static ActivityAllCashCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCashCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, otherwise creates one for
    // this layout. The cast throws if the view holds a different binding type.
    return (ActivityAllCashCouponBinding)bind(component, view, R.layout.activity_all_cash_coupon);
  }
}
