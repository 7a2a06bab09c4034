/*
 * Exposes the empty-state text, content layout, scroll view and list of the fragment_expired
 * layout, plus a bindable CouponPackageViewModel. The setter is abstract, so storing the model and
 * scheduling updates belong to a concrete subclass, while getViewModel reads the field directly.
 * Inflation and binding go through ViewDataBinding with that layout id and DataBindingUtil's
 * default component.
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

public abstract class FragmentExpiredBinding extends ViewDataBinding {
  /**
   * Public and non-final, so writing it directly skips whatever the setter does to schedule a
   * rebind.
   */
  @Bindable
  public CouponPackageViewModel viewModel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Stores the four views without checking them; _localFieldCount goes to ViewDataBinding for its
   * observed-field table.
   */
  public FragmentExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout contentLayout, NestedScrollView scrollView,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.listView = listView;
  }

  /**
   * getViewModel only reads the field, so an implementation must assign it for the getter to
   * return the new value.
   */
  public abstract void setViewModel(@Nullable CouponPackageViewModel viewModel);

  @Nullable
  public CouponPackageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. Otherwise the caller
    // must add the returned root view itself.
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, R.layout.fragment_expired, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, R.layout.fragment_expired, null, false, component);
  }

  public static FragmentExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding on the view or creates one for fragment_expired. A view bound
    // to another type makes the cast throw.
    return (FragmentExpiredBinding)bind(component, view, R.layout.fragment_expired);
  }
}
