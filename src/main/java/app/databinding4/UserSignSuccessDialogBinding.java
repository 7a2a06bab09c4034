/*
 * Binds the dialog_user_sign_success layout, holding 28 final view references that mix plain
 * widgets with AppCompat ones. They include buttons, image views, text views, LinearLayoutCompat
 * and ConstraintLayout containers, a LinearLayout, and two plain Views. Instances are produced by
 * inflating that layout, with or without a parent, or by binding a view already inflated from it.
 * Each path ends in ViewDataBinding with the layout id, using DataBindingUtil's default component
 * unless one is passed. No bindable view model is declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class UserSignSuccessDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final AppCompatImageView badgeImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * A plain LinearLayout, unlike the three LinearLayoutCompat containers.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView doubleTv;

  /**
   * A LinearLayoutCompat container, not a text view.
   */
  @NonNull
  public final LinearLayoutCompat footerText;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView percentTv;

  @NonNull
  public final ConstraintLayout rewardContent;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final AppCompatTextView signDayText;

  @NonNull
  public final ConstraintLayout signTopContent;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The 28 views are taken in a different order from the assignments below and are matched by
   * name. Many share a type: eight AppCompatTextView, five TextView and four AppCompatImageView.
   * Swapping two of the same type in a call compiles and binds the wrong view, so the parameter
   * order is the contract callers must keep.
   */
  public UserSignSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, AppCompatButton btnShare,
      ConstraintLayout rewardContent, ConstraintLayout signTopContent, AppCompatImageView closeIv,
      AppCompatImageView headImg, ImageView avatarImg, AppCompatImageView badgeImg,
      LinearLayoutCompat footerText, LinearLayoutCompat middleLayout, LinearLayout content,
      LinearLayoutCompat bottomLayout, AppCompatTextView dateTv, AppCompatTextView msgText,
      AppCompatTextView numberText, TextView descTv, TextView doubleTv, TextView goldTv,
      TextView hintText, TextView rewardText, AppCompatTextView percentTv,
      AppCompatTextView signDayText, AppCompatTextView titleText, AppCompatTextView subTitleText,
      AppCompatTextView tipText, AppCompatImageView bgImg, View dividerView, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.badgeImg = badgeImg;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnShare = btnShare;
    this.closeIv = closeIv;
    this.content = content;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.dividerView = dividerView;
    this.doubleTv = doubleTv;
    this.footerText = footerText;
    this.goldTv = goldTv;
    this.headImg = headImg;
    this.hintText = hintText;
    this.middleLayout = middleLayout;
    this.msgText = msgText;
    this.numberText = numberText;
    this.percentTv = percentTv;
    this.rewardContent = rewardContent;
    this.rewardText = rewardText;
    this.signDayText = signDayText;
    this.signTopContent = signTopContent;
    this.spaceView = spaceView;
    this.subTitleText = subTitleText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are ignored; the
    // three-argument overload keeps them when a parent is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true and a non-null root, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works because the data binding mapper returns the concrete subclass registered for
    // dialog_user_sign_success.
    return ((UserSignSuccessDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_sign_success, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((UserSignSuccessDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_sign_success, null, false, component));
  }

  public static UserSignSuccessDialogBinding bind(@NonNull View view) {
    // The view should be the root of an inflated dialog_user_sign_success layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static UserSignSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return ((UserSignSuccessDialogBinding)bind(component, view, R.layout.dialog_user_sign_success));
  }
}
