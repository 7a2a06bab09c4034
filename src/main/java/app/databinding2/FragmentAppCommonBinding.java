/*
 * Binds the fragment_app_common layout, exposing its list and refresh container and also carrying
 * an AppCommonVM as a bindable variable. The model is handed in through the abstract setViewModel
 * and read back from the public viewModel field by getViewModel. The inflate and bind overloads
 * follow the same pattern as the other bindings: the component-free ones use the default
 * component, and all of them reach ViewDataBinding with this layout's id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activitycenter.AppCommonVM;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAppCommonBinding extends ViewDataBinding {
  /**
   * 数据绑定属性
   */
  @Bindable
  public AppCommonVM viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentAppCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so a concrete binding must implement it. Callers should set the model through this
   * method rather than by writing the public viewModel field, because only the setter gives a
   * subclass the chance to react to the change.
   */
  public abstract void setViewModel(@Nullable AppCommonVM viewModel);

  @Nullable
  public AppCommonVM getViewModel() {
    // Returns the field as it is. Nothing in this class initialises it, so it starts as null.
    return viewModel;
  }

  @NonNull
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAppCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAppCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_common, null, false, component);
  }

  public static FragmentAppCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppCommonBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (FragmentAppCommonBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_common);
  }
}
