/*
 * Binds one rebate activity item layout, which holds a button, an icon image and two text views,
 * together with two bindable variables: activity, a GameActivityBean, and enabled, a Boolean. Both
 * variables start as null because the constructor leaves them unset. They are written only through
 * abstract setters that a concrete subclass implements, and plain getters read them back.
 * Instances come from the inflate overloads for R.layout.item_activity_rebate or from bindView on
 * an existing item view.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemActivityRebateBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @Bindable
  public GameActivityBean activity;

  /**
   * A boxed Boolean, so it may be null as well as true or false; unboxing the result of getEnabled
   * while it is null throws NullPointerException.
   */
  @Bindable
  public Boolean enabled;

  public ItemActivityRebateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ImageView iconImage, TextView nameText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Nullable
  public GameActivityBean getActivity() {
    return activity;
  }

  /**
   * The subclass supplies the body; getActivity returns whatever that body stores in the activity
   * field.
   */
  public abstract void setActivity(@Nullable GameActivityBean activity);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public static ItemActivityRebateBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityRebateBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for R.layout.item_activity_rebate
    // is of another type.
    return (ItemActivityRebateBinding)bind(component, view, R.layout.item_activity_rebate);
  }

  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemActivityRebateBinding)inflateInternal(inflater, R.layout.item_activity_rebate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemActivityRebateBinding)inflateInternal(inflater, R.layout.item_activity_rebate, null, false, component);
  }
}
