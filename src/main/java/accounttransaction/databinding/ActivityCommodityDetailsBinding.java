/*
 * Holds the views of the activity_commodity_details layout and one bindable
 * CommodityDetailsViewModel, and creates instances either by inflating that layout or by binding a
 * view already inflated from it. Each inflate and bind overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its sibling. Those siblings make
 * the ViewDataBinding inflateInternal or bind call with the layout id. The setter is abstract, so
 * a concrete subclass decides how detail reaches the views, while the view fields are final and
 * set once in the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.CommodityDetailsViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityCommodityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  /**
   * Current view model; null until setDetail runs, and getDetail returns it unchanged.
   */
  @Bindable
  public CommodityDetailsViewModel detail;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Arguments come in a different order from the field declarations (submitButton first, divider
   * last), so a subclass must pass views by parameter position.
   */
  public ActivityCommodityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, BamenActionBar actionBar, AppCompatTextView priceText,
      AppCompatTextView countText, AppCompatTextView descriptionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.actionBar = actionBar;
    this.priceText = priceText;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules the view update.
   */
  public abstract void setDetail(@Nullable CommodityDetailsViewModel detail);

  @Nullable
  public CommodityDetailsViewModel getDetail() {
    return detail;
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_commodity_details under the optional root; attachToRoot decides whether
    // the new view is added to root right away.
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // Passes no parent and false, so the inflated root comes back unattached.
    return ViewDataBinding.<ActivityCommodityDetailsBinding>inflateInternal(inflater, R.layout.activity_commodity_details, null, false, component);
  }

  public static ActivityCommodityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommodityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_commodity_details; the layout id tells the
    // binder which layout it came from, and the result is cast to this type.
    return (ActivityCommodityDetailsBinding)bind(component, view, R.layout.activity_commodity_details);
  }
}
