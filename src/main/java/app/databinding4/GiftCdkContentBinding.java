/*
 * Wraps the item_gift_cdk_content layout: three text views named for a code, a status and a title,
 * plus a bindable GiftCdkSection. Callers create the binding through an inflate overload or by
 * binding an existing view. They then pass the item to setGiftCdkSection, whose body lives in the
 * concrete subclass.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GiftCdkContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setGiftCdkSection assigns an item. getGiftCdkSection only returns this field,
   * so callers must handle null.
   */
  @Bindable
  public GiftCdkSection mGiftCdkSection;

  /**
   * Holds only three views, taken in the order code, status, title and stored unchanged.
   */
  public GiftCdkContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeText, TextView statusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public abstract void setGiftCdkSection(@Nullable GiftCdkSection giftCdkSection);

  @Nullable
  public GiftCdkSection getGiftCdkSection() {
    return mGiftCdkSection;
  }

  @NonNull
  public static GiftCdkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static GiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftCdkContentBinding>inflateInternal(inflater, R.layout.item_gift_cdk_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftCdkContentBinding>inflateInternal(inflater, R.layout.item_gift_cdk_content, null, false, component);
  }

  public static GiftCdkContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for a view that was already inflated from item_gift_cdk_content.
   */
  @Deprecated
  public static GiftCdkContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiftCdkContentBinding)bind(component, view, R.layout.item_gift_cdk_content);
  }
}
