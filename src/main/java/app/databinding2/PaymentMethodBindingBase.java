/*
 * Holds typed references to the action bar, agreement checkbox, icon, payment RecyclerView and two
 * texts of the activity_secure_payment layout, and offers factories that inflate or bind that
 * layout. The inflate overloads without a component use DataBindingUtil's default component and
 * lead into inflateInternal. bind wraps a view already inflated from that layout, and a generated
 * subclass supplies the views through the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PaymentMethodBindingBase extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  public PaymentMethodBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, CheckBox agreeCheckBox, ImageView iconImage,
      RecyclerView paymentList, TextView titleText, TextView amountText) {
    // _localFieldCount is the number of observable slots the subclass will watch; the six views
    // are then fixed in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agreeCheckBox = agreeCheckBox;
    this.iconImage = iconImage;
    this.paymentList = paymentList;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @NonNull
  public static PaymentMethodBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the new view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentMethodBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodBindingBase>inflateInternal(inflater, R.layout.activity_secure_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentMethodBindingBase>inflateInternal(inflater, R.layout.activity_secure_payment, null, false, component);
  }

  public static PaymentMethodBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for activity_secure_payment is a subtype of this
    // class.
    return (PaymentMethodBindingBase)bind(component, view, R.layout.activity_secure_payment);
  }
}
