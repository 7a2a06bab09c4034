/*
 * Base binding for the fragment_rebate_gift_code layout, exposing a RecyclerView and a
 * SmartRefreshLayout, with a concrete subclass supplying them. bind wraps a view already inflated
 * from that layout and inflate creates one; every path ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_rebate_gift_code, and overloads without a component pass DataBindingUtil's
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RebateGiftCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RebateGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it; both views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RebateGiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RebateGiftCodeBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view was inflated from fragment_rebate_gift_code, since a view from another
    // layout maps to a different binding type.
    return (RebateGiftCodeBinding)bind(component, view, R.layout.fragment_rebate_gift_code);
  }

  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // root, when given, supplies layout parameters; with attachToRoot true the inflated list is
    // also added to it.
    return (RebateGiftCodeBinding)inflateInternal(inflater, R.layout.fragment_rebate_gift_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates detached, so the caller must place the returned root view.
    return (RebateGiftCodeBinding)inflateInternal(inflater, R.layout.fragment_rebate_gift_code, null, false, component);
  }
}
