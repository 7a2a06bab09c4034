/*
 * Gives typed access to the action bar, list and refresh container of the activity_home_amway_wall
 * layout. Callers get an instance either by inflating that layout or by binding a view that was
 * already inflated from it. The public overloads supply the default binding component and pass
 * through to the deprecated ones, which call into ViewDataBinding with the layout id and cast the
 * result to this type.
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

public abstract class ActivityHomeAmwayWallBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityHomeAmwayWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityHomeAmwayWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeAmwayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAmwayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view, and when root is null no parameters are derived.
    return (ActivityHomeAmwayWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_amway_wall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAmwayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHomeAmwayWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_amway_wall, null, false, component);
  }

  public static ActivityHomeAmwayWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAmwayWallBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The runtime resolves the binding from the layout id given here, so view should be the root
    // of a tree inflated from activity_home_amway_wall for the cast to hold.
    return (ActivityHomeAmwayWallBinding)ViewDataBinding.bind(component, view, R.layout.activity_home_amway_wall);
  }
}
