/*
 * Exposes the action bar, text view, LinearLayoutCompat, RecyclerView and SmartRefreshLayout of
 * the activity_mybill layout as final fields, set once by the constructor from views a concrete
 * subclass supplies. Callers get an instance by inflating the layout through one of four inflate
 * overloads or by wrapping an existing view with bind. The overloads without a component pass
 * DataBindingUtil's default component and funnel into inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_mybill.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyBillBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MyBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, TextView textView, LinearLayoutCompat linearLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyBillBinding>inflateInternal(inflater, R.layout.activity_mybill, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyBillBinding>inflateInternal(inflater, R.layout.activity_mybill, null, false, component);
  }

  public static MyBillBinding bind(@NonNull View view) {
    // Uses the default component, and the deprecated overload then does the lookup for
    // activity_mybill.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyBillBinding)bind(component, view, R.layout.activity_mybill);
  }
}
