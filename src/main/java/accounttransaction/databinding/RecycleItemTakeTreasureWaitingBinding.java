/*
 * Holds every view of the recycle_item_take_treasure_waiting layout and one bindable
 * TakeTreasureBean. The views include texts, an image, a progress bar, a card, a divider and two
 * guidelines. Instances come from the static inflate and bind overloads. Those without a component
 * add DataBindingUtil.getDefaultComponent() and delegate, and the rest inflate or bind that layout
 * id. Moving the bean into the views is left to a concrete subclass through the abstract
 * setTakeTreasureBean; this class only keeps the current bean for getTakeTreasureBean.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class RecycleItemTakeTreasureWaitingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  /**
   * Guidelines only position other views in the constraint layout, yet they are held as final
   * references like the visible views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setTakeTreasureBean runs; the getter returns it unchanged.
   */
  @Bindable
  public TakeTreasureBean takeTreasureBean;

  @NonNull
  public final TextView timeText;

  /**
   * Fifteen views arrive in an order that differs from the field order, for example endGuideline
   * third and divider fourth. Each is therefore assigned by name, and a caller must follow the
   * parameter list, not the field list.
   */
  public RecycleItemTakeTreasureWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionText, TextView amountText, Guideline endGuideline,
      View divider, ProgressBar progressBar, Guideline startGuideline, ImageView iconImage,
      CardView cardView, TextView subtitleText, RelativeLayout contentLayout, TextView titleText,
      TextView nameText, TextView priceText, TextView statusText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  public abstract void setTakeTreasureBean(@Nullable TakeTreasureBean takeTreasureBean);

  @Nullable
  public TakeTreasureBean getTakeTreasureBean() {
    return takeTreasureBean;
  }

  @NonNull
  public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout under root; attachToRoot chooses whether it is added to root
    // immediately or left for the caller to attach.
    return ViewDataBinding.<RecycleItemTakeTreasureWaitingBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemTakeTreasureWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
    // No parent and no attachment, so the returned item root has no parent.
    return ViewDataBinding.<RecycleItemTakeTreasureWaitingBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_waiting, null, false, component);
  }

  public static RecycleItemTakeTreasureWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemTakeTreasureWaitingBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
    // Builds the binding for a view already inflated from the item layout; the result is cast to
    // this type.
    return (RecycleItemTakeTreasureWaitingBinding)bind(component, view, R.layout.recycle_item_take_treasure_waiting);
  }
}
