/*
 * Gives typed access to the two views of the fragment_closed layout, a recycler view and the
 * refresh layout around it, without any bindable variable. Instances come from inflate or bind.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind with R.layout.fragment_closed.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Both fields are final and are set only by the constructor, from the views the subclass mapped.
 */
public abstract class FragmentClosedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes 0 as _localFieldCount because no observable object is registered for this
   * layout.
   */
  public FragmentClosedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClosedBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClosedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // root only provides layout params unless attachToRoot is true, in which case the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClosedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The layout id decides which binding inflateInternal creates, so it must stay
    // R.layout.fragment_closed.
    return ViewDataBinding.<FragmentClosedBinding>inflateInternal(inflater, R.layout.fragment_closed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClosedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentClosedBinding>inflateInternal(inflater, R.layout.fragment_closed, null, false, component);
  }

  public static FragmentClosedBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClosedBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of a fragment_closed layout for the lookup to produce this
    // binding.
    return (FragmentClosedBinding)bind(component, view, R.layout.fragment_closed);
  }
}
