/*
 * Gives typed access to the action bar, list and refresh container of the activity_column_template
 * layout, and creates or attaches that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this one layout resource. The overloads without a component
 * first fill in DataBindingUtil's default component. The bind overloads wrap a view that was
 * already inflated. The three view fields are final, so they are set once when a concrete subclass
 * is constructed.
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

public abstract class ActivityColumnTemplateBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Runs only from a subclass constructor, because the class is abstract; the subclass has already
   * located the three views. The component, root and local field count go to ViewDataBinding
   * before the references are stored.
   */
  public ActivityColumnTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this path inflates unattached: it passes a null root and attachToRoot
    // false through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this layout funnels through here, so changing the layout resource in one
    // place covers all overloads.
    return ViewDataBinding.<ActivityColumnTemplateBinding>inflateInternal(inflater, R.layout.activity_column_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColumnTemplateBinding>inflateInternal(inflater, R.layout.activity_column_template, null, false, component);
  }

  public static ActivityColumnTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColumnTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding from the base class for a view inflated from activity_column_template,
    // then narrows it to this abstract type.
    return (ActivityColumnTemplateBinding)bind(component, view, R.layout.activity_column_template);
  }
}
