/*
 * Wraps three views of the fragment_open_service_list layout: a content layout, a recycler view
 * and a refresh layout. It offers two ways to obtain them, inflating the layout fresh or binding a
 * view built from it earlier. In each pair of overloads, the component-free one supplies
 * DataBindingUtil's default component and forwards to the one that accepts a component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOpenServiceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive as content layout, recycler view, refresh layout. They are stored in final
   * fields and are not replaced afterwards.
   */
  public FragmentOpenServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument form with the default component, so root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentOpenServiceListBinding)inflateInternal(inflater, R.layout.fragment_open_service_list, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are dropped until the caller adds it
    // to a container.
    return ((FragmentOpenServiceListBinding)inflateInternal(inflater, R.layout.fragment_open_service_list, null, false, component));
  }

  public static FragmentOpenServiceListBinding bindView(@NonNull View view) {
    // The view passed in must have been built from fragment_open_service_list, because the layout
    // id given to bind is fixed.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOpenServiceListBinding)bind(component, view, R.layout.fragment_open_service_list);
  }
}
