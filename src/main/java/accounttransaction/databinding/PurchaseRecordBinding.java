/*
 * Declares the binding type for the purchase record screen layout, holding an action bar, a list
 * and a pull-to-refresh container as final fields that a generated subclass fills in. The static
 * inflate and bind methods all funnel into the library's inflateInternal or bind with the same
 * layout resource, and the overloads without a component argument supply the default component
 * from DataBindingUtil.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PurchaseRecordBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final BamenActionBar actionBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views come already resolved from the subclass, so these fields never change after
   * construction.
   */
  public PurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @androidx.annotation.NonNull
  public static PurchaseRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so that overload's layout resource is the only one
    // used for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PurchaseRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_purchase_record, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static PurchaseRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PurchaseRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and the view
    // stays detached.
    return ViewDataBinding.<PurchaseRecordBinding>inflateInternal(inflater, R.layout.activity_purchase_record, null, false, component);
  }

  public static PurchaseRecordBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseRecordBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The library checks the view against the given layout resource, and the cast assumes it
    // returns this binding type.
    return (PurchaseRecordBinding)bind(component, view, R.layout.activity_purchase_record);
  }
}
