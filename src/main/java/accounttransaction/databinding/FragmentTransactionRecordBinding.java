/*
 * Exposes the action bar, MagicIndicator and NoHorizontalViewPager of the
 * fragment_transaction_record layout as final fields. Static factories inflate that layout or bind
 * to a view already inflated from it. The shorter overloads add DataBindingUtil's default
 * component, and every path resolves against R.layout.fragment_transaction_record through
 * ViewDataBinding.inflateInternal or bind.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * FragmentTransactionRecordBindingImpl extends this class and supplies the three views from the
 * inflated layout.
 */
public abstract class FragmentTransactionRecordBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoHorizontalViewPager viewPager;

  /**
   * The views are fixed at construction; the fields are final and never reassigned.
   */
  public FragmentTransactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, MagicIndicator magicIndicator, NoHorizontalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTransactionRecordBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransactionRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionRecordBinding>inflateInternal(inflater, R.layout.fragment_transaction_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentTransactionRecordBinding>inflateInternal(inflater, R.layout.fragment_transaction_record, null, false, component);
  }

  public static FragmentTransactionRecordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionRecordBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding associated with a view inflated from fragment_transaction_record.
    return (FragmentTransactionRecordBinding)bind(component, view, R.layout.fragment_transaction_record);
  }
}
