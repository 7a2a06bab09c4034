/*
 * Declares the binding type for the treasure record list fragment layout, keeping its list and its
 * pull-to-refresh container as final fields. A generated subclass passes the resolved views to the
 * constructor. The static inflate and bind overloads all resolve this type through the library
 * with the same layout resource, and those without a component use DataBindingUtil's default.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TreasureRecordListBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive already resolved, so both fields are fixed for the binding's lifetime.
   */
  public TreasureRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @androidx.annotation.NonNull
  public static TreasureRecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload is the single path to
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TreasureRecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static TreasureRecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TreasureRecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<TreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, null, false, component);
  }

  public static TreasureRecordListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreasureRecordListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The library checks the view against this layout resource; the cast assumes it returns this
    // binding type.
    return (TreasureRecordListBinding)bind(component, view, R.layout.fragment_treasure_record_list);
  }
}
