/*
 * Gives typed access to the two buttons, the price input field and the four text views of the
 * editing_price_pop layout. Static factories inflate that layout or bind to a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default one, and all of
 * them end in ViewDataBinding.inflateInternal or bind with R.layout.editing_price_pop. No bindable
 * variables are declared, so the views are the binding's only content.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class EditingPricePopBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * The parameters are in a different order from the field declarations: titleText comes before
   * priceLabel and hintText. A subclass must therefore pass the views in this constructor order,
   * not in field order.
   */
  public EditingPricePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, EditText priceInput, TextView titleText,
      TextView priceLabel, TextView hintText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.priceInput = priceInput;
    this.titleText = titleText;
    this.priceLabel = priceLabel;
    this.hintText = hintText;
    this.unitText = unitText;
  }

  @NonNull
  public static EditingPricePopBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent and leaves the view
    // unattached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditingPricePopBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged together with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditingPricePopBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditingPricePopBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not part of any hierarchy
    // yet.
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, null, false, component);
  }

  public static EditingPricePopBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditingPricePopBinding bindView(@NonNull View view, @Nullable Object component) {
    // The binding found for a view inflated from editing_price_pop is cast to this type.
    return (EditingPricePopBinding)bind(component, view, R.layout.editing_price_pop);
  }
}
