/*
 * Declares the views of the item_history_version layout (a download progress button, a
 * LinearLayout container and an app info view) and static ways to obtain a binding for it. The
 * constructor stores the three views after the parent setup, and a concrete subclass supplies
 * them. bindView attaches to an already inflated view through the parent's bind, and inflateView
 * creates a new hierarchy through inflateInternal. Both pass the same layout id, and the shorter
 * overloads default the binding component to DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemHistoryVersionBinding extends ViewDataBinding {
  @NonNull
  public final BmDetailProgressNewButton downloadButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BmAppInfoItemView appInfoView;

  public ItemHistoryVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmDetailProgressNewButton downloadButton, LinearLayout container,
      BmAppInfoItemView appInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.container = container;
    this.appInfoView = appInfoView;
  }

  public static ItemHistoryVersionBinding bindView(@NonNull View view) {
    // Delegates to the two-argument overload, which is marked deprecated, so callers can avoid
    // naming a component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryVersionBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemHistoryVersionBinding)bind(_bindingComponent, view, R.layout.item_history_version);
  }

  @NonNull
  public static ItemHistoryVersionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean _useChildren) {
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryVersionBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryVersionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup _container, boolean _useChildren,
      @Nullable Object _bindingComponent) {
    // When _useChildren is true the inflated root is attached to _container; with false the
    // container, if given, only supplies layout parameters.
    return (ItemHistoryVersionBinding)inflateInternal(inflater, R.layout.item_history_version, _container, _useChildren, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHistoryVersionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ItemHistoryVersionBinding)inflateInternal(inflater, R.layout.item_history_version, null, false, _bindingComponent);
  }
}
