/*
 * Abstract binding for a fragment layout with title and count texts, two side layouts, a scroll
 * view, two lists and a bindable coupon package model. Every inflate and bind overload ends in the
 * data binding library with the fragment_have_exhausted resource. The overloads without a
 * component fill in DataBindingUtil's default component. A concrete subclass obtained through
 * these factories supplies setModel, and getModel only reads mModel.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.cashflow.CouponPackageViewModel;

import com.torvenix.pellanix.usercenter.R;

public abstract class ExhaustedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Read by getModel; this class never assigns it, so it stays null unless a subclass stores a
   * model.
   */
  @Bindable
  public CouponPackageViewModel mModel;

  public ExhaustedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText, LinearLayout leftLayout, LinearLayout rightLayout,
      NestedScrollView scrollView, RecyclerView recyclerView, RecyclerView historyRecyclerView) {
    // The local field count tells the library how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.historyRecyclerView = historyRecyclerView;
  }

  /**
   * Left to the generated subclass, which owns the dirty flags that a model change has to set.
   */
  public abstract void setModel(@Nullable CouponPackageViewModel model);

  @Nullable
  public CouponPackageViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; a non-null root also supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning the binding class generated for this layout
    // resource.
    return ((ExhaustedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_have_exhausted, root, attachToRoot, component));
  }

  @NonNull
  public static ExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is neither attached nor given layout params from a
    // container.
    return ((ExhaustedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_have_exhausted, null, false, component));
  }

  public static ExhaustedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ExhaustedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_have_exhausted, because the result is cast to this binding
    // type.
    return (ExhaustedFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_have_exhausted);
  }
}
