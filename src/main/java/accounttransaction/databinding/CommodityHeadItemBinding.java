/*
 * Holds typed references to the views of the commodity_head_item layout, plus two bindable
 * view-model slots, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, filling in DataBindingUtil's default component when
 * none is given. The model setters are abstract, so a concrete subclass decides how a new model
 * reaches the views; the getters only return whatever the fields currently hold.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.CommodityDetailsViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.GoodsDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.view.BmProgressButton;

public abstract class CommodityHeadItemBinding extends ViewDataBinding {
  /**
   * Read back by getCommodityModel; stays null until something assigns it.
   */
  @Bindable
  public GoodsDetailViewModel mCommodityModel;

  @Bindable
  public CommodityDetailsViewModel mDetailModel;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final BmRoundCardImageView imageView2;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final BmProgressButton progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only stores the views a subclass has already located; _localFieldCount tells the base class
   * how many observables that subclass will register.
   */
  public CommodityHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentLayout, AppCompatTextView titleText, BmProgressButton progressBar,
      BmRoundCardImageView imageView2, AppCompatTextView priceText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.imageView2 = imageView2;
    this.priceText = priceText;
    this.countText = countText;
  }

  public abstract void setCommodityModel(@Nullable GoodsDetailViewModel commodityModel);

  public abstract void setDetailModel(@Nullable CommodityDetailsViewModel detailModel);

  @Nullable
  public GoodsDetailViewModel getCommodityModel() {
    return mCommodityModel;
  }

  @Nullable
  public CommodityDetailsViewModel getDetailModel() {
    return mDetailModel;
  }

  /**
   * Chains to the overload taking a component, which inflates with a null parent and attachToRoot
   * false, so the returned root has no parent and no container layout params.
   */
  @NonNull
  public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root at once; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated commodity_head_item layout; the returned
   * binding is cast to this type.
   */
  public static CommodityHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommodityHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommodityHeadItemBinding) ViewDataBinding.bind(component, view, R.layout.commodity_head_item);
  }
}
