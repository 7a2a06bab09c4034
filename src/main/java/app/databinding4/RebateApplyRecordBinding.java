/*
 * Connects the fragment_rebate_apply_record layout to its RecyclerView and a SmartRefreshLayout,
 * and carries an optional RebateApplyRecordViewModel. The inflate overloads all delegate to
 * inflateInternal with that layout id, and bind casts the base result. The concrete subclass
 * decides what setViewModel does with the model.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.invite.RebateApplyRecordViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RebateApplyRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * Refresh container taken from the layout. Nothing in this class attaches refresh or load-more
   * listeners to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel is called. getViewModel returns it as is.
   */
  @Bindable
  public RebateApplyRecordViewModel mViewModel;

  /**
   * The list view comes first, then the refresh layout. Both are stored exactly as passed.
   */
  public RebateApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable RebateApplyRecordViewModel viewModel);

  @Nullable
  public RebateApplyRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience entry point for inflating without a parent, using the default component.
   */
  @NonNull
  public static RebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RebateApplyRecordBinding>inflateInternal(inflater, R.layout.fragment_rebate_apply_record, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with no parent and attachToRoot false, but with a binding
   * component chosen by the caller.
   */
  @Deprecated
  @NonNull
  public static RebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RebateApplyRecordBinding>inflateInternal(inflater, R.layout.fragment_rebate_apply_record, null, false, component);
  }

  public static RebateApplyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RebateApplyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (RebateApplyRecordBinding)bind(component, view, R.layout.fragment_rebate_apply_record);
  }
}
