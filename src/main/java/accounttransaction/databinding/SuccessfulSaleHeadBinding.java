/*
 * Declares the views of the successful_sale_head layout, which are four text views for the sale
 * title, price, status and time, and a bindable TransactionDetailViewModel. Every inflate and bind
 * helper resolves to that layout resource, taking the binding component from DataBindingUtil when
 * none is passed. The concrete subclass decides how the views are mapped and implements
 * setViewModel.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.viewmodel.TransactionDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SuccessfulSaleHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView saleTitle;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final AppCompatTextView saleStatus;

  @NonNull
  public final AppCompatTextView saleTime;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public TransactionDetailViewModel viewModel;

  public SuccessfulSaleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView saleTitle, AppCompatTextView salePrice, AppCompatTextView saleStatus,
      AppCompatTextView saleTime) {
    // The subclass passes the number of observer slots it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.saleTitle = saleTitle;
    this.salePrice = salePrice;
    this.saleStatus = saleStatus;
    this.saleTime = saleTime;
  }

  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout params and, if attachToRoot is true, receives the inflated
    // hierarchy.
    return (SuccessfulSaleHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.successful_sale_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching give a detached hierarchy.
    return (SuccessfulSaleHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.successful_sale_head, null, false, component);
  }

  public static SuccessfulSaleHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessfulSaleHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a successful_sale_head inflation for the cast to hold.
    return (SuccessfulSaleHeadBinding)bind(component, view, R.layout.successful_sale_head);
  }
}
