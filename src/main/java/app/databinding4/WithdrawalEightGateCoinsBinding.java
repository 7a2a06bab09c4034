/*
 * Exposes the views of the coin withdrawal screen, mostly AppCompat widgets: an action bar, a
 * confirm button, an amount input field, two image buttons, ten text views and two divider views.
 * It declares no bindable variables, so an instance holds only these final view references, and
 * any entered or displayed values live in the views. The inflate overloads build the tree from
 * R.layout.activity_withdrawal_eight_gate_coins, and bindView wraps an existing tree. Overloads
 * lacking a component argument forward to deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WithdrawalEightGateCoinsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The final modifier fixes which view this field refers to, not its contents; the text in the
   * field can change whenever the user edits it.
   */
  @NonNull
  public final AppCompatEditText amountEdit;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageButton infoButton;

  @NonNull
  public final AppCompatTextView coinsText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView ruleText;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Assigns the 17 views by position to their same-named fields. Ten parameters are
   * AppCompatTextView and two are AppCompatImageButton, so a misordered call would still compile
   * but bind the wrong views.
   */
  public WithdrawalEightGateCoinsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatButton confirmButton,
      AppCompatTextView titleText, AppCompatEditText amountEdit, AppCompatImageButton clearButton,
      AppCompatImageButton infoButton, AppCompatTextView coinsText, AppCompatTextView balanceText,
      AppCompatTextView feeText, AppCompatTextView tipText, AppCompatTextView rateText,
      AppCompatTextView totalText, AppCompatTextView ruleText, AppCompatTextView noticeText,
      AppCompatTextView amountText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.amountEdit = amountEdit;
    this.clearButton = clearButton;
    this.infoButton = infoButton;
    this.coinsText = coinsText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.tipText = tipText;
    this.rateText = rateText;
    this.totalText = totalText;
    this.ruleText = ruleText;
    this.noticeText = noticeText;
    this.amountText = amountText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public static WithdrawalEightGateCoinsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalEightGateCoinsBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is not a
    // WithdrawalEightGateCoinsBinding.
    return (WithdrawalEightGateCoinsBinding)bind(component, view, R.layout.activity_withdrawal_eight_gate_coins);
  }

  @NonNull
  public static WithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the tree comes back detached, and a non-null root only contributes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WithdrawalEightGateCoinsBinding)inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (WithdrawalEightGateCoinsBinding)inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins, null, false, component);
  }
}
