/*
 * Holds references to a container, a constraint layout and eight text views of the
 * item_one_yuan_vip_gift layout. It creates itself either by inflating that layout or by binding a
 * view already built from it. The overloads without a component argument pass DataBindingUtil's
 * default component along. Every path therefore reaches inflateInternal or bind with the same
 * fixed layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemDalviVelVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Eight TextView parameters come in a row: name, price, original price, gift count, description,
   * time, status, action. A misordered argument compiles and silently puts text in the wrong view.
   */
  public ItemDalviVelVipGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ConstraintLayout contentLayout, TextView nameText, TextView priceText,
      TextView originalPriceText, TextView giftCountText, TextView descText, TextView timeText,
      TextView statusText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.giftCountText = giftCountText;
    this.descText = descText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @NonNull
  public static ItemDalviVelVipGiftBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDalviVelVipGiftBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with false gives the root layout params from that parent without adding it
    // as a child.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDalviVelVipGiftBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemDalviVelVipGiftBinding)inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ItemDalviVelVipGiftBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes. This matters when the
    // view is later added to a container.
    return ((ItemDalviVelVipGiftBinding)inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, null, false, component));
  }

  public static ItemDalviVelVipGiftBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDalviVelVipGiftBinding bindView(@NonNull View view, @Nullable Object component) {
    // This binds an existing view instead of inflating. The cast throws ClassCastException if the
    // binding found for this layout id is another type.
    return (ItemDalviVelVipGiftBinding)bind(component, view, R.layout.item_one_yuan_vip_gift);
  }
}
