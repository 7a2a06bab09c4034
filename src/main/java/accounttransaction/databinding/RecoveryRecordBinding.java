/*
 * Exposes the action bar, refresh layout, recycler and two text views of the recovery-record
 * activity layout, and provides static inflate and bind entry points for it. Each non-deprecated
 * overload supplies DataBindingUtil's default component and forwards to its deprecated twin, which
 * hands R.layout.activity_recovery_record to ViewDataBinding. The constructor only stores views it
 * is given; finding them in the inflated tree is left to a subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecoveryRecordBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * Callers pass the views positionally, so swapping the two TextView arguments would still
   * compile yet wire titleView and contentView the wrong way round.
   */
  public RecoveryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  @NonNull
  public static RecoveryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with attachToRoot false returns a root that has no parent and no parent layout
    // parameters applied.
    return ViewDataBinding.<RecoveryRecordBinding>inflateInternal(inflater, R.layout.activity_recovery_record, null, false, dataBindingComponent);
  }

  @NonNull
  public static RecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoveryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecoveryRecordBinding>inflateInternal(inflater, R.layout.activity_recovery_record, root, attachToRoot, dataBindingComponent);
  }

  public static RecoveryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoveryRecordBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from activity_recovery_record.
    return (RecoveryRecordBinding)bind(dataBindingComponent, view, R.layout.activity_recovery_record);
  }
}
