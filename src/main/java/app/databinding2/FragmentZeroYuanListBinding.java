/*
 * Holds the RecyclerView and SmartRefreshLayout of the fragment_zero_yuan_list layout as public
 * final fields for a concrete subclass to fill. All the static inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads reach
 * ViewDataBinding.bind. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentZeroYuanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentZeroYuanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZeroYuanListBinding>inflateInternal(inflater, R.layout.fragment_zero_yuan_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<FragmentZeroYuanListBinding>inflateInternal(inflater, R.layout.fragment_zero_yuan_list, null, false, component);
  }

  public static FragmentZeroYuanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeroYuanListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view is the root of a fragment_zero_yuan_list layout.
    return (FragmentZeroYuanListBinding)bind(component, view, R.layout.fragment_zero_yuan_list);
  }
}
