/*
 * Binding base for the fragment_in_audit layout, exposing its RecyclerView and SmartRefreshLayout
 * as final fields assigned once in the constructor. The static factories either inflate the
 * layout, detached or under a given parent, or wrap an already inflated root through bind. All of
 * them reach ViewDataBinding with the fragment_in_audit id, and overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentInAuditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentInAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentInAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInAuditBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root take layout params from it; attachToParent decides whether
    // the root is also added to that parent now.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInAuditBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAuditBinding>inflateInternal(inflater, R.layout.fragment_in_audit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInAuditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInAuditBinding>inflateInternal(inflater, R.layout.fragment_in_audit, null, false, component);
  }

  public static FragmentInAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views already in the hierarchy instead of inflating new ones; the cast assumes the
    // runtime returned this binding type for fragment_in_audit.
    return (FragmentInAuditBinding)bind(component, view, R.layout.fragment_in_audit);
  }
}
