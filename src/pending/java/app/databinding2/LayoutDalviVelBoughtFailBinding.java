package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import annotations.MaybeNull;
import annotations.NotNull;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding base for layout layout_one_yuan_bought_fail, which exposes a single text view.
 */
public abstract class LayoutDalviVelBoughtFailBinding extends ViewDataBinding {
  @NotNull
  public final TextView messageText;

  public LayoutDalviVelBoughtFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  /**
   * Binds an existing view with the default binding component.
   */
  public static LayoutDalviVelBoughtFailBinding bindView(@NotNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDalviVelBoughtFailBinding bindView(@NotNull View view,
      @MaybeNull Object _bindingComponent) {
    // The view must be inflated from layout_one_yuan_bought_fail, since the result is cast to this
    // type.
    return (LayoutDalviVelBoughtFailBinding)bind(_bindingComponent, view, R.layout.layout_one_yuan_bought_fail);
  }

  @NotNull
  public static LayoutDalviVelBoughtFailBinding inflateView(@NotNull LayoutInflater inflater,
      @MaybeNull ViewGroup _container, boolean _useChildren) {
    // Attaches the new view to _container only if _useChildren is true.
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  public static LayoutDalviVelBoughtFailBinding inflateView(@NotNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  @Deprecated
  public static LayoutDalviVelBoughtFailBinding inflateWithComponent(@NotNull LayoutInflater inflater,
      @MaybeNull ViewGroup _container, boolean _useChildren,
      @MaybeNull Object _bindingComponent) {
    return (LayoutDalviVelBoughtFailBinding)inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, _container, _useChildren, _bindingComponent);
  }

  @NotNull
  @Deprecated
  public static LayoutDalviVelBoughtFailBinding inflateWithComponent(@NotNull LayoutInflater inflater,
      @MaybeNull Object _bindingComponent) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return (LayoutDalviVelBoughtFailBinding)inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, null, false, _bindingComponent);
  }
}
