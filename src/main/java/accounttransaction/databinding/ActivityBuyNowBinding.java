/*
 * Holds typed references to the views of the buy-now screen layout plus a bindable
 * BuyNowViewModel, and builds instances by inflating R.layout.activity_buy_now or by binding a
 * view that is already inflated. The class is abstract: a concrete subclass passes in the views
 * through the constructor and implements setViewModel. Each factory without a component argument
 * forwards to its deprecated component variant with DataBindingUtil.getDefaultComponent(), so both
 * routes end in the same ViewDataBinding call with the same layout id.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import accounttransaction.viewmodel.BuyNowViewModel;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityBuyNowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final BmRoundCardImageView cardImage;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusTextTwo;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public BuyNowViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields; the views are stored exactly as the subclass hands them over.
   */
  public ActivityBuyNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button buyButton, CheckBox agreeCheckBox, BmRoundCardImageView cardImage,
      AppCompatTextView priceText, AppCompatTextView stockText, AppCompatTextView discountText,
      AppCompatTextView feeText, AppCompatTextView totalText, AppCompatTextView tipText,
      BamenActionBar actionBar, ImageView backIcon, ImageView shareIcon, ImageView helpIcon,
      LinearLayout infoLayout, LinearLayout payLayout, TextView noticeText,
      RecyclerView recyclerView, RelativeLayout bottomLayout, TextView sellerText,
      ConstraintLayout rootLayout, TextView countText, ImageView avatarIcon,
      RelativeLayout headerLayout, TextView timeText, TextView statusTextTwo, TextView remarkText,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.buyButton = buyButton;
    this.agreeCheckBox = agreeCheckBox;
    this.cardImage = cardImage;
    this.priceText = priceText;
    this.stockText = stockText;
    this.discountText = discountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.tipText = tipText;
    this.actionBar = actionBar;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.helpIcon = helpIcon;
    this.infoLayout = infoLayout;
    this.payLayout = payLayout;
    this.noticeText = noticeText;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.sellerText = sellerText;
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.avatarIcon = avatarIcon;
    this.headerLayout = headerLayout;
    this.timeText = timeText;
    this.statusTextTwo = statusTextTwo;
    this.remarkText = remarkText;
    this.hintText = hintText;
  }

  /**
   * Implemented by the concrete subclass; getViewModel below only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable BuyNowViewModel viewModel);

  /**
   * Returns null until a model has been stored.
   */
  @Nullable
  public BuyNowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityBuyNowBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller choose the binding component; null parent and false
   * attach mean no parent layout params are applied.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyNowBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentObject) {
    return ViewDataBinding.<ActivityBuyNowBinding>inflateInternal(inflater, R.layout.activity_buy_now, null, false, componentObject);
  }

  /**
   * When root is given its layout params are used for the inflated view; attachToRoot decides
   * whether the view is also added to root.
   */
  @NonNull
  public static ActivityBuyNowBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyNowBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object componentObject) {
    return ViewDataBinding.<ActivityBuyNowBinding>inflateInternal(inflater, R.layout.activity_buy_now, root, attachToRoot, componentObject);
  }

  /**
   * Wraps an existing view instead of inflating; the view must be the root of an inflated
   * activity_buy_now layout, since bind resolves the binding from that layout id.
   */
  public static ActivityBuyNowBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyNowBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object componentObject) {
    // The cast is needed because bind returns the base ViewDataBinding type.
    return (ActivityBuyNowBinding)bind(componentObject, view, R.layout.activity_buy_now);
  }
}
