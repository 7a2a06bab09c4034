/*
 * Holds the horizontal scroll view, linear layout, list and refresh container of the
 * fragment_open_service_today layout as final fields. Callers get an instance from inflate, which
 * builds a new tree from the layout, or from bind, which attaches to an existing one. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOpenServiceTodayBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentOpenServiceTodayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView scrollView, LinearLayout linearLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The four views are kept only as references. This class adds no listeners or state of its own
    // beyond what the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which is the only one here that forwards
    // root and attachToRoot to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_today, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is returned detached and is not attached
    // to any parent.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_service_today, null, false, component);
  }

  public static FragmentOpenServiceTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceTodayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the runtime resolves for fragment_open_service_today, so view should
    // come from that layout.
    return (FragmentOpenServiceTodayBinding)ViewDataBinding.bind(component, view, R.layout.fragment_open_service_today);
  }
}
