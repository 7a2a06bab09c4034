/*
 * Binds the fragment_my_head_info layout, exposing 29 final view references and a bindable
 * MineHeadViewModel slot. The views include image views, text views, relative layouts, a card, a
 * frame container and one Lottie animation view. A caller obtains an instance through inflate,
 * choosing whether to attach it to a parent, or through bind for a view already inflated from this
 * layout. Every path ends in ViewDataBinding with this layout id. The view model is then handed
 * over with setViewModel, whose body lives in the concrete subclass, and read back with
 * getViewModel.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.MineHeadViewModel;

public abstract class MyHeadInfoFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgCover;

  /**
   * Typed as LottieAnimationView, an ImageView subclass, so animation calls can be made on it
   * directly while plain image calls still work.
   */
  @NonNull
  public final LottieAnimationView ivBorder;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivStyleBg;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as CardView; picFrameContainer is the separate FrameLayout reference.
   */
  @NonNull
  public final CardView pic;

  @NonNull
  public final FrameLayout picFrameContainer;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHomeInfo;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFreeDays;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @Bindable
  public MineHeadViewModel mViewModel;

  /**
   * The 29 views arrive in parameter order and are stored by name. For example, ivVip is passed
   * between tvInviteCode and tvLabel1 but assigned with the other image views. Reordering the
   * assignments is harmless, but reordering the parameters changes which view each caller's
   * argument lands in. Same-typed neighbours such as the TextViews would swap without a compile
   * error.
   */
  public MyHeadInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView pic, FrameLayout picFrameContainer, ImageView ivArrow, ImageView ivAvatar,
      ImageView ivBadge, ImageView ivBg, ImageView ivBgCover, LottieAnimationView ivBorder,
      ImageView ivCrown, ImageView ivEdit, ImageView ivFrame, ImageView ivLevel,
      ImageView ivStyleBg, RelativeLayout rlHead, RelativeLayout rlHomeInfo,
      RelativeLayout rlName, TextView tvButton, TextView tvFans, TextView tvFollow,
      TextView tvFreeDays, TextView tvInviteCode, ImageView ivVip, TextView tvLabel1,
      TextView tvLabel2, TextView tvLabel3, TextView tvLevel, TextView tvLike, TextView tvName,
      TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivBg = ivBg;
    this.ivBgCover = ivBgCover;
    this.ivBorder = ivBorder;
    this.ivCrown = ivCrown;
    this.ivEdit = ivEdit;
    this.ivFrame = ivFrame;
    this.ivLevel = ivLevel;
    this.ivStyleBg = ivStyleBg;
    this.ivVip = ivVip;
    this.pic = pic;
    this.picFrameContainer = picFrameContainer;
    this.rlHead = rlHead;
    this.rlHomeInfo = rlHomeInfo;
    this.rlName = rlName;
    this.tvButton = tvButton;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFreeDays = tvFreeDays;
    this.tvInviteCode = tvInviteCode;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLevel = tvLevel;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
  }

  @Nullable
  public MineHeadViewModel getViewModel() {
    // A direct field read, so the result is null before the first set.
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass mapped to this layout.
   */
  public abstract void setViewModel(@Nullable MineHeadViewModel viewModel);

  @NonNull
  public static MyHeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the layout's root element are not applied at
    // inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyHeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent with attachToRoot false applies its layout parameters while leaving
    // the attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static MyHeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((MyHeadInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_head_info, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static MyHeadInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((MyHeadInfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_head_info, null, false, component));
  }

  public static MyHeadInfoFragmentBinding bind(@NonNull View view) {
    // The view should come from fragment_my_head_info; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static MyHeadInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return ((MyHeadInfoFragmentBinding)bind(component, view, R.layout.fragment_my_head_info));
  }
}
