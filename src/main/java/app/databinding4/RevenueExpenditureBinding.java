/*
 * Holds typed references to an action bar, a MagicIndicator and a ViewPager from
 * activity_revenue_expenditure. There is no bindable variable and no setter, so the binding only
 * hands these views to its owner. Any link between the indicator and the pager is made outside
 * this class. Creation goes through the inflate and bind overloads, all tied to that layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RevenueExpenditureBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  /**
   * Tab indicator from the MagicIndicator library. Nothing in this class connects it to viewPager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The local field count goes straight to the base class. No bindable variables are declared
   * here, so the three views are the only state.
   */
  public RevenueExpenditureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Final stop for inflation with a parent. The layout id passed here fixes which screen this
   * binding describes.
   */
  @Deprecated
  @NonNull
  public static RevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RevenueExpenditureBinding>inflateInternal(inflater, R.layout.activity_revenue_expenditure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RevenueExpenditureBinding>inflateInternal(inflater, R.layout.activity_revenue_expenditure, null, false, component);
  }

  /**
   * Binds an existing activity_revenue_expenditure view using the default component.
   */
  public static RevenueExpenditureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RevenueExpenditureBinding bind(@NonNull View view, @Nullable Object component) {
    return (RevenueExpenditureBinding)bind(component, view, R.layout.activity_revenue_expenditure);
  }
}
