/*
 * Gives typed access to the tour-launch activity layout: final references to its action bar, list
 * and refresh layout, plus static factories that inflate or bind it. Each factory resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_new_tour_launch. The
 * component-free overloads pass DataBindingUtil's default component.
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
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewTourLaunchBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each view is stored as given, so the caller must pass them in the order action bar, list,
   * refresh layout.
   */
  public ActivityNewTourLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment. The returned root is not yet placed in any
    // view hierarchy.
    return ViewDataBinding.<ActivityNewTourLaunchBinding>inflateInternal(inflater, R.layout.activity_new_tour_launch, null, false, component);
  }

  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root, which then must be non-null. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityNewTourLaunchBinding>inflateInternal(inflater, R.layout.activity_new_tour_launch, root, attachToRoot, component);
  }

  public static ActivityNewTourLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTourLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_new_tour_launch.
    return (ActivityNewTourLaunchBinding)bind(component, view, R.layout.activity_new_tour_launch);
  }
}
