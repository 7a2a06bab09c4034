/*
 * Gives typed access to the views of the activity_super_value layout: an action bar, a refresh
 * layout, a banner, rule and purchase-record texts, two recycler views, a game choice row with its
 * clear icon, a sort label and a mask view. It declares no bindable variable, so its only job is
 * view lookup. Instances come from inflate or bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_super_value.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and is assigned once, by the constructor, from the views the subclass
 * mapped.
 */
public abstract class ActivitySuperValueBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayoutCompat gameChoiceLayout;

  @NonNull
  public final AppCompatTextView gameChoices;

  @NonNull
  public final AppCompatImageView gameClean;

  @NonNull
  public final RecyclerView intervalRecycler;

  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView purchaseRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView ruleDesc;

  @NonNull
  public final AppCompatTextView sortTv;

  /**
   * The subclass passes 0 as _localFieldCount because nothing in this layout is observed.
   */
  public ActivitySuperValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatImageView banner, LinearLayoutCompat gameChoiceLayout,
      AppCompatTextView gameChoices, AppCompatImageView gameClean, RecyclerView intervalRecycler,
      View mask, AppCompatTextView purchaseRecord, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView ruleDesc, AppCompatTextView sortTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.gameChoiceLayout = gameChoiceLayout;
    this.gameChoices = gameChoices;
    this.gameClean = gameClean;
    this.intervalRecycler = intervalRecycler;
    this.mask = mask;
    this.purchaseRecord = purchaseRecord;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ruleDesc = ruleDesc;
    this.sortTv = sortTv;
  }

  @NonNull
  public static ActivitySuperValueBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuperValueBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuperValueBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The layout id passed here fixes which binding inflateInternal creates, so it must stay
    // R.layout.activity_super_value.
    return ViewDataBinding.<ActivitySuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySuperValueBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the inflated root gets no container layout params and is not
    // attached.
    return ViewDataBinding.<ActivitySuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, null, false, component);
  }

  public static ActivitySuperValueBinding bind(@NonNull final View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuperValueBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must come from activity_super_value, since the layout id decides which binding is
    // built for it.
    return (ActivitySuperValueBinding)bind(component, view, R.layout.activity_super_value);
  }
}
