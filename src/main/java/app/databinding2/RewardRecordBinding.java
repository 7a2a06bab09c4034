/*
 * Gives typed access to the activity_reward_record layout's action bar, RecyclerView and
 * SmartRefreshLayout. It has no model property. The static bind and inflate methods produce
 * instances, defaulting the binding component through DataBindingUtil and passing the fixed layout
 * id to ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RewardRecordBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the field order; the references are stored unchanged and stay fixed because
   * the fields are final.
   */
  public RewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RewardRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_reward_record; a binding of another class
    // makes this cast throw ClassCastException.
    return (RewardRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_reward_record);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until the caller attaches it.
   */
  @NonNull
  public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot true with a non-null root adds the tree to root, while false only borrows
    // root's layout params.
    return ViewDataBinding.<RewardRecordBinding>inflateInternal(inflater, R.layout.activity_reward_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardRecordBinding>inflateInternal(inflater, R.layout.activity_reward_record, null, false, component);
  }
}
