/*
 * Holds typed references to the views of the item_achievement_way layout and creates instances
 * either by inflating that layout or by binding a view already inflated from it. The inflate
 * overloads lead into the two deprecated versions, which call ViewDataBinding.inflateInternal with
 * this layout id. When no component is passed, DataBindingUtil's default component fills in. The
 * class is abstract, so each returned object is the concrete subclass that the data binding mapper
 * ties to this layout, and the casts rely on that mapping.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class AchievementWayItemBinding extends ViewDataBinding {

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final View topDivider;

  /**
   * Each view parameter is stored in the field of the same name, so the assignment order below
   * need not match the parameter order. Callers must still pass views in parameter order, numberTv
   * first and topDivider last. _localFieldCount goes to the base class, which sizes its tracking
   * of observed fields with it.
   */
  public AchievementWayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numberTv, TextView titleText1, TextView titleText2, View bottomDivider,
      View middleDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.numberTv = numberTv;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.topDivider = topDivider;
  }

  @NonNull
  public static AchievementWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, which may be
    // null if none was set. The view is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AchievementWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AchievementWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((AchievementWayItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_achievement_way, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AchievementWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((AchievementWayItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_achievement_way, null, false, component));
  }

  /**
   * The view passed in should be the root of an inflated item_achievement_way layout.
   */
  public static AchievementWayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static AchievementWayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return ((AchievementWayItemBinding)bind(component, view, R.layout.item_achievement_way));
  }
}
