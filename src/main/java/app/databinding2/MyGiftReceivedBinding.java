/*
 * Gives typed access to the fragment_my_gift_received layout's RecyclerView and
 * SmartRefreshLayout. It has no model property. Callers get an instance from the static bind or
 * inflate methods, which look up the binding for that fixed layout id through ViewDataBinding.
 * They use DataBindingUtil's default component unless one is supplied.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyGiftReceivedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views once; the fields are final, so they cannot be replaced after
   * construction.
   */
  public MyGiftReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static MyGiftReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyGiftReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding resolved for the view is of another class, so the
    // view must come from fragment_my_gift_received.
    return (MyGiftReceivedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_gift_received);
  }

  @NonNull
  public static MyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root lends only its layout params, and the returned view is not added
   * to it.
   */
  @NonNull
  public static MyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate ends here, with no parent and no attachment.
    return ViewDataBinding.<MyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, null, false, component);
  }
}
