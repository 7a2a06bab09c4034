/*
 * Gives typed access to the three views of the activity_home_hot_classify layout (an action bar, a
 * list and a refresh layout) and builds the binding either by inflating that layout or by wrapping
 * a view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component to the deprecated overload that takes one, and that overload alone calls
 * ViewDataBinding with this layout's id.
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

/**
 * Abstract binding for activity_home_hot_classify; the concrete subclass supplies executeBindings.
 */
public abstract class ActivityHomeHotClassifyBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The local field count goes to the superclass unchanged, and the three views are kept exactly
   * as the caller passes them.
   */
  public ActivityHomeHotClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout's root comes back unattached, so the
    // caller must put binding.getRoot() on screen, for instance through setContentView.
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, null, false, component);
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies the layout parameters for the inflated
    // root view, which is why a caller passes its parent here.
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, root, attachToRoot, component);
  }

  /**
   * Does not inflate; binds the existing view, which must come from activity_home_hot_classify.
   */
  public static ActivityHomeHotClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeHotClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the cast depends on the layout id
    // given here matching this binding class.
    return (ActivityHomeHotClassifyBinding)bind(component, view, R.layout.activity_home_hot_classify);
  }
}
