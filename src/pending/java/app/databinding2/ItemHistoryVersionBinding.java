package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import annotations.MaybeNull;
import annotations.NotNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/**
 * Binding base for layout item_history_version; each field holds one view of that layout and stays
 * fixed once built.
 */
public abstract class ItemHistoryVersionBinding extends ViewDataBinding {
  @NotNull
  public final BmDetailProgressNewButton downloadButton;

  @NotNull
  public final LinearLayout container;

  @NotNull
  public final BmAppInfoItemView appInfoView;

  public ItemHistoryVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmDetailProgressNewButton downloadButton, LinearLayout container,
      BmAppInfoItemView appInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.container = container;
    this.appInfoView = appInfoView;
  }

  /**
   * Binds an already inflated view using the app-wide default binding component.
   */
  public static ItemHistoryVersionBinding bindView(@NotNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryVersionBinding bindView(@NotNull View view,
      @MaybeNull Object _bindingComponent) {
    // The view must come from item_history_version, since the result is cast to this binding type.
    return (ItemHistoryVersionBinding)bind(_bindingComponent, view, R.layout.item_history_version);
  }

  @NotNull
  public static ItemHistoryVersionBinding inflateView(@NotNull LayoutInflater inflater,
      @MaybeNull ViewGroup _container, boolean _useChildren) {
    // When _useChildren is true, the inflated view is attached to _container; _container may be
    // null.
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  public static ItemHistoryVersionBinding inflateView(@NotNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  @Deprecated
  public static ItemHistoryVersionBinding inflateWithComponent(
      @NotNull LayoutInflater inflater, @MaybeNull ViewGroup _container, boolean _useChildren,
      @MaybeNull Object _bindingComponent) {
    // The layout id passed here decides which binding comes back, so it must match this class or
    // the cast fails.
    return (ItemHistoryVersionBinding)inflateInternal(inflater, R.layout.item_history_version, _container, _useChildren, _bindingComponent);
  }

  @NotNull
  @Deprecated
  public static ItemHistoryVersionBinding inflateWithComponent(@NotNull LayoutInflater inflater,
      @MaybeNull Object _bindingComponent) {
    // Passes no parent and false, so the view is never attached and gets no parent layout params.
    return (ItemHistoryVersionBinding)inflateInternal(inflater, R.layout.item_history_version, null, false, _bindingComponent);
  }
}
