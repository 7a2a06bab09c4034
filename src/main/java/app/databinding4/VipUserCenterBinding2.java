/*
 * Declares the view holder for the VIP user centre layout, plus a bindable VipCenterVM. It holds
 * two recycler views, an action button, a nested header binding, a scroll view, card and growth
 * rows, an avatar and six text views. A subclass implements setViewModel. All inflate and bind
 * entry points end in ViewDataBinding with activity_new_vip_user_center, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import usercenter.vm.VipCenterVM;

public abstract class VipUserCenterBinding2 extends ViewDataBinding {
  @Bindable
  public VipCenterVM mViewModel;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final Button actionButton;

  /**
   * headerLayout is the binding of a nested layout rather than a view, so its children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutVipCenterHeadBinding headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView benefitList;

  @NonNull
  public final RelativeLayout vipCardLayout;

  @NonNull
  public final RelativeLayout growthLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView descText;

  public VipUserCenterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView topList, Button actionButton, LayoutVipCenterHeadBinding headerLayout,
      ConstraintLayout contentLayout, ImageView avatar, NestedScrollView scrollView,
      RecyclerView benefitList, RelativeLayout vipCardLayout, RelativeLayout growthLayout,
      TextView titleText, TextView levelText, TextView expiryText, TextView pointsText,
      TextView nameText, TextView tipText, TextView descText) {
    // The local field count goes to the base class, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.topList = topList;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.scrollView = scrollView;
    this.benefitList = benefitList;
    this.vipCardLayout = vipCardLayout;
    this.growthLayout = growthLayout;
    this.titleText = titleText;
    this.levelText = levelText;
    this.expiryText = expiryText;
    this.pointsText = pointsText;
    this.nameText = nameText;
    this.tipText = tipText;
    this.descText = descText;
  }

  public abstract void setViewModel(@Nullable VipCenterVM viewModel);

  @Nullable
  public VipCenterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VipUserCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with no parent and attachToRoot false, so the
    // caller must add the returned root to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipUserCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipUserCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null but attachToRoot is false, root only supplies layout parameters for
    // the inflated tree.
    return ViewDataBinding.<VipUserCenterBinding2>inflateInternal(inflater, R.layout.activity_new_vip_user_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipUserCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipUserCenterBinding2>inflateInternal(inflater, R.layout.activity_new_vip_user_center, null, false, component);
  }

  public static VipUserCenterBinding2 bind(@NonNull View view) {
    // Binds an existing view tree of this layout instead of inflating a new one, so the fields
    // reference views already in that tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipUserCenterBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_new_vip_user_center.
    return (VipUserCenterBinding2)bind(component, view, R.layout.activity_new_vip_user_center);
  }
}
