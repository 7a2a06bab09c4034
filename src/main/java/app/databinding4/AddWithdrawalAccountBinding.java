/*
 * Ties the add-withdrawal-account screen layout to typed view references and an optional
 * AddWithdrawalAccountViewModel. A concrete subclass supplies setViewModel. The static inflate and
 * bind overloads all funnel into the base ViewDataBinding helpers with
 * R.layout.activity_add_withdrawal_account, so every instance comes from that one layout. Callers
 * inflate or bind first and then hand in the view model, which stays null until then.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import app.withdrawal.AddWithdrawalAccountViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AddWithdrawalAccountBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Read by getViewModel and written by subclasses through setViewModel. It stays null until a
   * view model is assigned, so readers must handle null.
   */
  @Bindable
  public AddWithdrawalAccountViewModel mViewModel;

  /**
   * Takes tipText before submitText, which differs from the field order. Callers must pass the two
   * text views in this parameter order, or the fields end up swapped.
   */
  public AddWithdrawalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatEditText accountInput, AppCompatEditText nameInput,
      AppCompatEditText numberInput, AppCompatTextView tipText, AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.accountInput = accountInput;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.tipText = tipText;
    this.submitText = submitText;
  }

  public abstract void setViewModel(@Nullable AddWithdrawalAccountViewModel viewModel);

  @Nullable
  public AddWithdrawalAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default binding component, through the two-argument overload
   * below.
   */
  @NonNull
  public static AddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets the inflated layout use that parent's layout params. With attachToRoot true, the
   * inflated view is also added to the parent.
   */
  @NonNull
  public static AddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_add_withdrawal_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_add_withdrawal_account, null, false, component);
  }

  public static AddWithdrawalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from activity_add_withdrawal_account and casts the base
   * result to this type.
   */
  @Deprecated
  public static AddWithdrawalAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddWithdrawalAccountBinding)bind(component, view, R.layout.activity_add_withdrawal_account);
  }
}
