/*
 * Binding base for the activity_trumpet_recovery layout: an action bar, four LinearLayout sections
 * and twelve TextViews, plus a bindable TrumpetRecoveryViewModel. setViewModel is abstract and
 * getViewModel returns mViewModel, so a concrete subclass decides how a view model reaches the
 * views. The static factories inflate the layout or bind an existing root through ViewDataBinding
 * with the activity_trumpet_recovery id. They default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import accounttransaction.viewmodel.TrumpetRecoveryViewModel;

public abstract class TrumpetRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPrimary;

  @NonNull
  public final LinearLayout layoutSecondary;

  @NonNull
  public final LinearLayout layoutTertiary;

  @NonNull
  public final TextView tvBmb;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvGameId;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJumpPageCloseMakeup;

  @NonNull
  public final TextView tvJumpPageNext;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrimaryAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public TrumpetRecoveryViewModel mViewModel;

  /**
   * The signature order (tvTitle, layoutContent, actionBar, then the other layouts and texts) is
   * not the field order. A subclass must pass views in signature order, and since most parameters
   * are TextView, a misplaced argument still compiles but wires the wrong view.
   */
  public TrumpetRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, LinearLayout layoutContent, BamenActionBar actionBar,
      LinearLayout layoutPrimary, LinearLayout layoutSecondary, LinearLayout layoutTertiary,
      TextView tvSubtitle, TextView tvHint, TextView tvBmb, TextView tvStatus,
      TextView tvPrimaryAction, TextView tvGameId, TextView tvMessage,
      TextView tvJumpPageCloseMakeup, TextView tvFooter, TextView tvJumpPageNext, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.layoutContent = layoutContent;
    this.layoutPrimary = layoutPrimary;
    this.layoutSecondary = layoutSecondary;
    this.layoutTertiary = layoutTertiary;
    this.tvBmb = tvBmb;
    this.tvFooter = tvFooter;
    this.tvGameId = tvGameId;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvJumpPageCloseMakeup = tvJumpPageCloseMakeup;
    this.tvJumpPageNext = tvJumpPageNext;
    this.tvMessage = tvMessage;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TrumpetRecoveryViewModel viewModel);

  @Nullable
  public TrumpetRecoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrumpetRecoveryBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component form of the parented inflate; with attachToParent false the parent only
    // supplies layout params.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrumpetRecoveryBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TrumpetRecoveryBinding>inflateInternal(inflater, R.layout.activity_trumpet_recovery, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TrumpetRecoveryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrumpetRecoveryBinding>inflateInternal(inflater, R.layout.activity_trumpet_recovery, null, false, component);
  }

  public static TrumpetRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrumpetRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_trumpet_recovery; the layout id tells the
    // runtime which binding to create for it.
    return (TrumpetRecoveryBinding)bind(component, view, R.layout.activity_trumpet_recovery);
  }
}
