/*
 * Gives typed access to the three texts of the purchase_success_head layout, plus a bindable
 * TransactionDetailViewModel that the concrete subclass reads to fill them. The subclass
 * implements setState and passes the mapped views to the constructor. Instances come from inflate
 * or bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.purchase_success_head.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.TransactionDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class PurchaseSuccessHeadBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setState and read by getState; null is allowed and leaves the texts
   * empty after the next pass.
   */
  @Bindable
  public TransactionDetailViewModel mState;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order (title, subtitle, price) differs from the field declaration order, so the
   * subclass must follow this signature when passing views.
   */
  public PurchaseSuccessHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  /**
   * Implementations store the state and schedule a rebind of the three texts.
   */
  public abstract void setState(@Nullable TransactionDetailViewModel state);

  @Nullable
  public TransactionDetailViewModel getState() {
    return mState;
  }

  @NonNull
  public static PurchaseSuccessHeadBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseSuccessHeadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessHeadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The layout id must stay R.layout.purchase_success_head, since it decides which binding
    // inflateInternal returns.
    return ViewDataBinding.<PurchaseSuccessHeadBinding>inflateInternal(inflater, R.layout.purchase_success_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessHeadBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent, so the root is not attached and gets no container layout params.
    return ViewDataBinding.<PurchaseSuccessHeadBinding>inflateInternal(inflater, R.layout.purchase_success_head, null, false, component);
  }

  public static PurchaseSuccessHeadBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseSuccessHeadBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of a purchase_success_head layout for this lookup to build the
    // right binding.
    return (PurchaseSuccessHeadBinding)bind(component, view, R.layout.purchase_success_head);
  }
}
