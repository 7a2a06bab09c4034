/*
 * Exposes the two views of the achievement value fragment layout, a RecyclerView and a
 * SmartRefreshLayout. It declares no bindable variables, so an instance carries only these view
 * references. The inflate overloads build the tree from R.layout.fragment_achievement_value, and
 * bindView attaches to an existing tree. Overloads without a component argument forward to
 * deprecated ones using DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AchievementValueFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views are stored in final fields, so a binding keeps pointing at the same list and
   * refresh layout for its whole life.
   */
  public AchievementValueFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public static AchievementValueFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementValueFragmentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding created for this layout id is not an
    // AchievementValueFragmentBinding.
    return (AchievementValueFragmentBinding)bind(component, view, R.layout.fragment_achievement_value);
  }

  @NonNull
  public static AchievementValueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AchievementValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AchievementValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AchievementValueFragmentBinding)inflateInternal(inflater, R.layout.fragment_achievement_value, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AchievementValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, matching the four-argument form
    // called with null and false.
    return (AchievementValueFragmentBinding)inflateInternal(inflater, R.layout.fragment_achievement_value, null, false, component);
  }
}
