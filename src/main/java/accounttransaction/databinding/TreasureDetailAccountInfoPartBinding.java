/*
 * Declares the fourteen views of treasure_detail_account_info_part_layout and two bindable
 * variables, a TreasureDetailBean and a ClickHandler. Static factories inflate that layout or bind
 * an existing view, supplying DataBindingUtil's default component when none is given. They end in
 * ViewDataBinding.inflateInternal or bind. The getters return the stored variables as they are,
 * and writes go through the abstract setters, which TreasureDetailAccountInfoPartBindingImpl
 * implements by flagging the views for refresh.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.ui.widget.ShrinkTextView;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class TreasureDetailAccountInfoPartBinding extends ViewDataBinding {
  /**
   * Public and null until set. Assigning it directly skips setTreasureDetail, which is the step
   * that marks the views dirty in the implementation.
   */
  @Bindable
  public TreasureDetailBean mTreasureDetail;

  /**
   * Same pattern as mTreasureDetail: write it through setListener, or the click wiring is not
   * refreshed.
   */
  @Bindable
  public ClickHandler mListener;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView belongGameText;

  @NonNull
  public final TextView childAccountText;

  /**
   * A ShrinkTextView rather than a plain TextView; the implementation sets its text directly
   * instead of through TextViewBindingAdapter.
   */
  @NonNull
  public final ShrinkTextView descriptionText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView rechargeText;

  /**
   * Its checked state is derived from the bean's treasureStatus by the implementation, not from
   * user input alone.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView tradeTitleText;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order differs from the field order: infoText and rechargeText come before
   * descriptionText, and belongGameText follows it. Callers must match this constructor's order.
   */
  public TreasureDetailAccountInfoPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline centerGuideline, ImageView appIcon,
      LinearLayout contentLayout, TextView areaText, TextView appNameText, TextView infoText,
      TextView rechargeText, ShrinkTextView descriptionText, TextView belongGameText,
      TextView childAccountText, TextView createTimeText, CheckBox agreeCheckBox,
      TextView tradeTitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.appIcon = appIcon;
    this.contentLayout = contentLayout;
    this.areaText = areaText;
    this.appNameText = appNameText;
    this.infoText = infoText;
    this.rechargeText = rechargeText;
    this.descriptionText = descriptionText;
    this.belongGameText = belongGameText;
    this.childAccountText = childAccountText;
    this.createTimeText = createTimeText;
    this.agreeCheckBox = agreeCheckBox;
    this.tradeTitleText = tradeTitleText;
    this.statusText = statusText;
  }

  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TreasureDetailAccountInfoPartBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and keeps the caller's root and attachToRoot.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TreasureDetailAccountInfoPartBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TreasureDetailAccountInfoPartBinding>inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TreasureDetailAccountInfoPartBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view.
    return ViewDataBinding.<TreasureDetailAccountInfoPartBinding>inflateInternal(inflater, R.layout.treasure_detail_account_info_part_layout, null, false, component);
  }

  public static TreasureDetailAccountInfoPartBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreasureDetailAccountInfoPartBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view inflated from treasure_detail_account_info_part_layout.
    return (TreasureDetailAccountInfoPartBinding)bind(component, view, R.layout.treasure_detail_account_info_part_layout);
  }

  @Nullable
  public TreasureDetailBean getTreasureDetail() {
    // Returns whatever was last stored, null included; no copy is made here.
    return mTreasureDetail;
  }

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * A null bean is allowed; the implementation stores it and schedules the view refresh.
   */
  public abstract void setTreasureDetail(@Nullable TreasureDetailBean treasureDetail);

  /**
   * Null is allowed; the implementation then passes a null click wrapper to the clickable views.
   */
  public abstract void setListener(@Nullable ClickHandler listener);
}
