/*
 * Abstract binding for activity_use_records, holding its action bar, RecyclerView and
 * SmartRefreshLayout. Static factories either inflate that layout or bind a view already inflated
 * from it. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the component overloads, which do the work through ViewDataBinding.inflateInternal or bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUseRecordsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityUseRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Each final view field is assigned once, right after the base class is set up, and keeps that
    // reference for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form implies no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater, R.layout.activity_use_records, null, false, component);
  }

  @NonNull
  public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater, R.layout.activity_use_records, root, attachToRoot, component);
  }

  public static ActivityUseRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from activity_use_records.
    return (ActivityUseRecordsBinding)bind(component, view, R.layout.activity_use_records);
  }
}
