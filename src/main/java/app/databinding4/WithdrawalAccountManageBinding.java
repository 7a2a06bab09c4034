/*
 * Gives typed access to three views of the activity_withdrawal_account_manage layout: an action
 * bar, a RecyclerView and a SmartRefreshLayout. Instances are created by inflating that layout or
 * by binding a view already inflated from it. The inflate and bind overloads lead into deprecated
 * methods that call ViewDataBinding with the layout id. DataBindingUtil's default component is
 * supplied when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WithdrawalAccountManageBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Each view is stored in the field named after its parameter; here the order matches the field
   * declarations. _localFieldCount sizes the base class's tracking of observed fields.
   */
  public WithdrawalAccountManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView rvAccountList,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rvAccountList = rvAccountList;
    this.srl = srl;
  }

  @NonNull
  public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the view to root later; root then only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((WithdrawalAccountManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_account_manage, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((WithdrawalAccountManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_account_manage, null, false, component));
  }

  public static WithdrawalAccountManageBinding bind(@NonNull View view) {
    // The view should come from an inflated activity_withdrawal_account_manage layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static WithdrawalAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    return ((WithdrawalAccountManageBinding)bind(component, view, R.layout.activity_withdrawal_account_manage));
  }
}
