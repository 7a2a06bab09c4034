/*
 * Binds the fragment_my_share layout, exposing a RecyclerView, a SmartRefreshLayout and a TextView
 * as final fields on top of ViewDataBinding. Callers inflate it through the static overloads or
 * wrap an existing view with bind. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library, so its refresh and load-more
   * handling follows that library's API.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout1;

  @NonNull
  public final TextView textView1;

  /**
   * Stores the RecyclerView, the SmartRefreshLayout and the TextView in parameter order after the
   * superclass call.
   */
  public MyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView1, SmartRefreshLayout smartRefreshLayout1, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView1 = recyclerView1;
    this.smartRefreshLayout1 = smartRefreshLayout1;
    this.textView1 = textView1;
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component-free variant of the four-argument form, used when the caller has a parent to
    // size or attach against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds fragment_my_share with no parent, so the returned root carries no LayoutParams from a
    // container.
    return ViewDataBinding.<MyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, null, false, component);
  }

  public static MyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated fragment_my_share view and casts it to this class.
    return (MyShareBinding)bind(component, view, R.layout.fragment_my_share);
  }
}
