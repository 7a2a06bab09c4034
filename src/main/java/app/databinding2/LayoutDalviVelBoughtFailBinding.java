/*
 * Holds the single text view of the layout_one_yuan_bought_fail layout and provides static
 * factories that bind an existing view or inflate a new one. Every path ends in a parent call,
 * bind or inflateInternal, with that layout id, and the result is cast to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and the variants taking
 * an explicit component are deprecated.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.torvenix.pellanix.appcenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutDalviVelBoughtFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  public LayoutDalviVelBoughtFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the parent constructor so the view is reachable as messageText on any binding
    // of this type.
    this.messageText = messageText;
  }

  public static LayoutDalviVelBoughtFailBinding bindView(@NonNull View view) {
    // Uses the default component so callers need not pass one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDalviVelBoughtFailBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutDalviVelBoughtFailBinding)bind(_bindingComponent, view, R.layout.layout_one_yuan_bought_fail);
  }

  @NonNull
  public static LayoutDalviVelBoughtFailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean _useChildren) {
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDalviVelBoughtFailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDalviVelBoughtFailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean _useChildren,
      @Nullable Object _bindingComponent) {
    return (LayoutDalviVelBoughtFailBinding)inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, _container, _useChildren, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutDalviVelBoughtFailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes null and false, so the view is inflated standalone and must be added to a parent by
    // the caller.
    return (LayoutDalviVelBoughtFailBinding)inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, null, false, _bindingComponent);
  }
}
