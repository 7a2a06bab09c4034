/*
 * Declares the binding type for the treasure detail info layout, exposing its image, container,
 * progress and text views as final fields and two bindable variables: the detail bean and a click
 * handler. Subclasses supply the views through the constructor and implement the two setters,
 * which are expected to store the variable and schedule a rebind; the getters here only read the
 * stored fields. Static inflate and bind methods resolve this type from a view or inflater, with
 * overloads that fill in the default binding component.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.vip.ClickHandler;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class TreasureInfoLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutBottom;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutInner;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutOuter;

  @androidx.annotation.NonNull
  public final TextView textLabel1;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView textLabel2;

  @androidx.annotation.NonNull
  public final TextView textLabel3;

  @androidx.annotation.NonNull
  public final TextView textLabel4;

  @androidx.annotation.NonNull
  public final TextView textLabel5;

  @androidx.annotation.NonNull
  public final TextView textLabel6;

  @androidx.annotation.NonNull
  public final TextView textLabel7;

  @androidx.annotation.NonNull
  public final TextView textLabel8;

  @androidx.annotation.NonNull
  public final TextView textLabel9;

  @androidx.annotation.NonNull
  public final TextView textLabel10;

  @androidx.annotation.NonNull
  public final TextView textLabel11;

  @androidx.annotation.NonNull
  public final TextView textLabel12;

  @androidx.annotation.NonNull
  public final TextView textLabel13;

  @androidx.annotation.NonNull
  public final TextView textLabel14;

  @androidx.annotation.NonNull
  public final TextView textLabel15;

  @androidx.annotation.NonNull
  public final TextView textLabel16;

  @androidx.annotation.NonNull
  public final TextView textLabel17;

  @androidx.annotation.NonNull
  public final TextView textLabel18;

  @Bindable
  public TreasureDetailBean mTreasureDetail;

  @Bindable
  public ClickHandler mActionListener;

  /**
   * The argument order must match the order the subclass passes resolved views in; swapping two
   * views of the same type, such as two TextView labels, would compile but bind the wrong view.
   */
  public TreasureInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout,
      RelativeLayout relativeLayout, LinearLayout linearLayoutBottom,
      RelativeLayout relativeLayoutInner, RelativeLayout relativeLayoutOuter, TextView textLabel1,
      ProgressBar progressBar, TextView textLabel2, TextView textLabel3, TextView textLabel4,
      TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8,
      TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12,
      TextView textLabel13, TextView textLabel14, TextView textLabel15, TextView textLabel16,
      TextView textLabel17, TextView textLabel18) {
    // _localFieldCount tells the library how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.relativeLayoutInner = relativeLayoutInner;
    this.relativeLayoutOuter = relativeLayoutOuter;
    this.textLabel1 = textLabel1;
    this.progressBar = progressBar;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
  }

  /**
   * Implemented by the subclass; the getter below returns whatever that implementation stored in
   * mTreasureDetail.
   */
  public abstract void setTreasureDetail(@androidx.annotation.Nullable TreasureDetailBean treasureDetail);

  @androidx.annotation.Nullable
  public TreasureDetailBean getTreasureDetail() {
    // Returns the stored field directly, so it reflects the last set value even if the rebind has
    // not yet run.
    return mTreasureDetail;
  }

  /**
   * Implemented by the subclass; its value is kept in mActionListener and returned by the getter
   * below.
   */
  public abstract void setActionListener(@androidx.annotation.Nullable ClickHandler actionListener);

  @androidx.annotation.Nullable
  public ClickHandler getActionListener() {
    return mActionListener;
  }

  @androidx.annotation.NonNull
  public static TreasureInfoLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so it behaves like the deprecated overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TreasureInfoLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<TreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static TreasureInfoLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static TreasureInfoLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent means no parent layout parameters are applied and the view is returned
    // unattached.
    return ViewDataBinding.<TreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, null, false, component);
  }

  public static TreasureInfoLayoutBinding bind(@androidx.annotation.NonNull View view) {
    // Finds or creates the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreasureInfoLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The library checks the view against the given layout resource; the cast assumes the result
    // is this binding type.
    return (TreasureInfoLayoutBinding)bind(component, view, R.layout.treasure_detail_treasure_info_layout);
  }
}
