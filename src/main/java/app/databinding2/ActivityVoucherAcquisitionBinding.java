/*
 * Gives typed access to the voucher-acquisition activity layout: its action bar, empty-state text,
 * receive button and voucher list. It also holds a bindable view model slot whose setter is left
 * to a subclass. Static factories inflate or bind R.layout.activity_voucher_acquisition through
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.voucher.VoucherAcquisitionVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityVoucherAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final RecyclerView voucherList;

  @Bindable
  public VoucherAcquisitionVM mViewModel;

  /**
   * The parameter order (button, list, empty text) differs from the field declaration order.
   * Arguments are matched by position, so callers must follow this order.
   */
  public ActivityVoucherAcquisitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, Button receiveButton,
      RecyclerView voucherList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.receiveButton = receiveButton;
    this.voucherList = voucherList;
    this.emptyText = emptyText;
  }

  /**
   * Left abstract; the concrete subclass decides how the model reaches mViewModel and which views
   * it refreshes.
   */
  public abstract void setViewModel(@Nullable VoucherAcquisitionVM viewModel);

  @Nullable
  public VoucherAcquisitionVM getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, null, false, component);
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, root, attachToRoot, component);
  }

  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view whose layout is activity_voucher_acquisition.
    return (ActivityVoucherAcquisitionBinding)bind(component, view, R.layout.activity_voucher_acquisition);
  }
}
