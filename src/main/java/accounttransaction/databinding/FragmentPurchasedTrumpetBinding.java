/*
 * Holds the views of the fragment_purchased_trumpet layout (a refresh container, a list and two
 * text views) plus one bindable PurchasedTrumpetViewModel named viewData. The static factories
 * either inflate that layout or bind an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() before delegating. setViewData is abstract and left to a
 * concrete subclass, which keeps viewData current for getViewData.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.PurchasedTrumpetViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPurchasedTrumpetBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getViewData; stays null until setViewData is called.
   */
  @Bindable
  public PurchasedTrumpetViewModel viewData;

  /**
   * The four views are assigned once here and never change; callers must keep the parameter order
   * recyclerView, refreshLayout, titleText, countText.
   */
  public FragmentPurchasedTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setViewData(@Nullable PurchasedTrumpetViewModel viewData);

  @Nullable
  public PurchasedTrumpetViewModel getViewData() {
    return viewData;
  }

  @NonNull
  public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_purchased_trumpet under an optional parent; with attachToRoot false the
    // view is returned without being added.
    return ViewDataBinding.<FragmentPurchasedTrumpetBinding>inflateInternal(inflater, R.layout.fragment_purchased_trumpet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // A null parent and false mean the result is never attached to anything.
    return ViewDataBinding.<FragmentPurchasedTrumpetBinding>inflateInternal(inflater, R.layout.fragment_purchased_trumpet, null, false, component);
  }

  public static FragmentPurchasedTrumpetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasedTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_purchased_trumpet, identified by that layout id,
    // and casts the result to this type.
    return (FragmentPurchasedTrumpetBinding)bind(component, view, R.layout.fragment_purchased_trumpet);
  }
}
