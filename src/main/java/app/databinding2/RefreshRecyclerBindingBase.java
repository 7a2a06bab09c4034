/*
 * Gives typed access to the layout R.layout.fragment_home_boutique through final references to its
 * list and refresh layout. Static factories inflate or bind that layout through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default component. The field set matches
 * RecyclerRefreshBindingBase2, but the two types are not interchangeable because each is tied to
 * its own layout id.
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

public abstract class RefreshRecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views are assigned by position: the list first, then the refresh layout.
   */
  public RefreshRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshRecyclerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshRecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment. The returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<RefreshRecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_home_boutique, null, false, component);
  }

  @NonNull
  public static RefreshRecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshRecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<RefreshRecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_home_boutique, root, attachToRoot, component);
  }

  public static RefreshRecyclerBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshRecyclerBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is fragment_home_boutique.
    return (RefreshRecyclerBindingBase)bind(component, view, R.layout.fragment_home_boutique);
  }
}
