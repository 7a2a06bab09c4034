/*
 * Gives typed access to the twelve views of one item_platfor_coupon layout: a guideline, two
 * images, a constraint container, four text views, an info layout, two frame containers and a
 * count text. There are no bindable variables, so the type only collects views. Creation goes
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_platfor_coupon id,
 * and DataBindingUtil's default component fills in when the caller gives none.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemPlatforCouponBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView expireView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout stampContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * Stores the twelve views in the order given without checking them. The four AppCompatTextView
   * parameters sit next to each other, so swapping them would compile but bind the wrong text
   * views.
   */
  public ItemPlatforCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView avatarView, ConstraintLayout itemContainer,
      AppCompatImageView logoView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatTextView priceView, AppCompatTextView expireView, LinearLayout infoLayout,
      FrameLayout stampContainer, TextView countText, FrameLayout badgeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.avatarView = avatarView;
    this.itemContainer = itemContainer;
    this.logoView = logoView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.expireView = expireView;
    this.infoLayout = infoLayout;
    this.stampContainer = stampContainer;
    this.countText = countText;
    this.badgeContainer = badgeContainer;
  }

  @NonNull
  public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the item's root in XML are not
    // applied. The three-argument form with a parent and attachToRoot false keeps them without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root before being returned.
    return ViewDataBinding.<ItemPlatforCouponBinding>inflateInternal(inflater, R.layout.item_platfor_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlatforCouponBinding>inflateInternal(inflater, R.layout.item_platfor_coupon, null, false, component);
  }

  public static ItemPlatforCouponBinding bind(@NonNull View view) {
    // Falls back to the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlatforCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view or creates one for item_platfor_coupon. The
    // cast throws when the view holds another binding type.
    return (ItemPlatforCouponBinding)bind(component, view, R.layout.item_platfor_coupon);
  }
}
