/*
 * Gives typed access to a list-with-pull-to-refresh layout, R.layout.fragment_new_online_games,
 * through final references to its list and refresh layout. Static factories inflate or bind that
 * layout through ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBindingBase2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views are stored as passed: the list first, then the refresh layout.
   */
  public RecyclerRefreshBindingBase2(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RecyclerRefreshBindingBase2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBindingBase2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<RecyclerRefreshBindingBase2>inflateInternal(inflater, R.layout.fragment_new_online_games, null, false, component);
  }

  @NonNull
  public static RecyclerRefreshBindingBase2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBindingBase2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root, which must then be non-null. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<RecyclerRefreshBindingBase2>inflateInternal(inflater, R.layout.fragment_new_online_games, root, attachToRoot, component);
  }

  public static RecyclerRefreshBindingBase2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBindingBase2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_online_games. A view from another
    // layout of the same shape does not qualify.
    return (RecyclerRefreshBindingBase2)bind(component, view, R.layout.fragment_new_online_games);
  }
}
