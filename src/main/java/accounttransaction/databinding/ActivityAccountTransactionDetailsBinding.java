/*
 * Holds typed references to the views of the account transaction details layout, three nested head
 * bindings, and one bindable view-model slot that the layout reads. A concrete subclass passes the
 * views in through the constructor and implements setState. Callers get an instance from inflate,
 * which inflates R.layout.activity_account_transaction_details, or from bind, which wraps a view
 * already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.TransactionDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

/**
 * Each view field is final and set once in the constructor, so it keeps pointing at the view found
 * when the layout was mapped; mState is the only field that changes after construction.
 */
public abstract class ActivityAccountTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BmRoundCardImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Nested binding for the purchase success head layout; it has its own state variable and its own
   * setState.
   */
  @NonNull
  public final PurchaseSuccessHeadBinding headerBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final SuccessfulSaleHeadBinding contentBinding;

  @NonNull
  public final PatternListView patternListView;

  @NonNull
  public final TransactionClosedHeadBinding footerBinding;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View divider;

  /**
   * The current view model for the layout, read back by getState; it may be null, for example
   * before any state has been set.
   */
  @Bindable
  public TransactionDetailViewModel mState;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass registers;
   * every view argument is stored as given, so the subclass must pass them in this parameter
   * order.
   */
  public ActivityAccountTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatButton confirmButton,
      AppCompatTextView titleText, BmRoundCardImageView avatarImage,
      LinearLayoutCompat detailsLayout, LinearLayoutCompat infoLayout,
      LinearLayoutCompat actionLayout, AppCompatTextView statusText,
      PurchaseSuccessHeadBinding headerBinding, NestedScrollView scrollView,
      AppCompatTextView amountText, AppCompatTextView dateText, SuccessfulSaleHeadBinding contentBinding,
      PatternListView patternListView, TransactionClosedHeadBinding footerBinding, AppCompatTextView labelText1,
      AppCompatTextView labelText2, AppCompatTextView labelText3, AppCompatTextView labelText4,
      AppCompatTextView labelText5, AppCompatTextView labelText6, AppCompatTextView labelText7,
      AppCompatTextView labelText8, AppCompatTextView labelText9, TextView noteText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.detailsLayout = detailsLayout;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.statusText = statusText;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.contentBinding = contentBinding;
    this.patternListView = patternListView;
    this.footerBinding = footerBinding;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.noteText = noteText;
    this.divider = divider;
  }

  /**
   * Abstract so that the concrete binding decides how a new state marks its views for rebinding;
   * the annotation allows null.
   */
  public abstract void setState(@Nullable TransactionDetailViewModel state);

  @Nullable
  public TransactionDetailViewModel getState() {
    return mState;
  }

  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTransactionDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates the given layout id through DataBindingUtil and returns the binding
    // tied to it, which is why the layout id must match this class.
    return ViewDataBinding.<ActivityAccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTransactionDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityAccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, null, false, component);
  }

  public static ActivityAccountTransactionDetailsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountTransactionDetailsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of an inflated activity_account_transaction_details layout,
    // because the layout id selects which binding is built for it.
    return (ActivityAccountTransactionDetailsBinding)bind(component, view, R.layout.activity_account_transaction_details);
  }
}
