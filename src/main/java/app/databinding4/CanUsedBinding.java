/*
 * Binds the fragment_can_used layout to typed references for two text views, two side containers,
 * a nested scroll view and two RecyclerViews, plus an optional CouponPackageViewModel. Each static
 * inflate and bind overload ends in the ViewDataBinding helpers with that one layout resource. The
 * concrete subclass implements setViewModel.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import app.cashflow.CouponPackageViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CanUsedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setViewModel runs in the implementing subclass. getViewModel returns it unchanged.
   */
  @Bindable
  public CouponPackageViewModel mViewModel;

  /**
   * Parameters arrive as title, subtitle, left, right, scroll view, records list and history list.
   * The field assignments below follow a different order, so match arguments to this signature,
   * not to the field order.
   */
  public CanUsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayout leftContainer,
      LinearLayout rightContainer, NestedScrollView scrollView, RecyclerView recordsList,
      RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.leftContainer = leftContainer;
    this.recordsList = recordsList;
    this.rightContainer = rightContainer;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable CouponPackageViewModel viewModel);

  @Nullable
  public CouponPackageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut for a detached inflate: no parent, attachToRoot false and the default component.
   */
  @NonNull
  public static CanUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches this call or its sibling below with R.layout.fragment_can_used. The
   * returned object therefore always matches that layout.
   */
  @Deprecated
  @NonNull
  public static CanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanUsedBinding>inflateInternal(inflater, R.layout.fragment_can_used, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanUsedBinding>inflateInternal(inflater, R.layout.fragment_can_used, null, false, component);
  }

  public static CanUsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to CanUsedBinding, so the view passed in should come from
   * fragment_can_used.
   */
  @Deprecated
  public static CanUsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (CanUsedBinding)bind(component, view, R.layout.fragment_can_used);
  }
}
