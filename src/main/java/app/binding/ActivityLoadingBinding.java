/*
 * Exposes the views of the activity_loading layout as typed final fields and provides the static
 * entry points that inflate that layout or wrap an existing view of it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_loading, and both bind overloads
 * end in ViewDataBinding.bind with the same layout id. When the caller passes no component,
 * DataBindingUtil.getDefaultComponent is used. A subclass finds the views and hands them to the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and refers to a view already inside the
   * inflated hierarchy; nothing in this class reassigns them.
   */
  @NonNull
  public final TextView advOpenTimeTv;

  @NonNull
  public final SimpleDraweeView ivAdvOpen;

  @NonNull
  public final ImageView ivBottomLogo;

  @NonNull
  public final ImageView ivCenterLogo;

  @NonNull
  public final LinearLayout layoutAdvBottom;

  @NonNull
  public final LinearLayout layoutAdvCenter;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final GrayFrameLayout grayRootLayout;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvFilingNumber;

  /**
   * Stores the views in the order received, and several share a type, so a subclass that swaps two
   * TextView or LinearLayout arguments still compiles but wires the wrong view; _localFieldCount
   * goes to ViewDataBinding to size its tracking of observable fields.
   */
  public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advOpenTimeTv, SimpleDraweeView ivAdvOpen, ImageView ivBottomLogo,
      ImageView ivCenterLogo, LinearLayout layoutAdvBottom, LinearLayout layoutAdvCenter,
      LinearLayout linearTime, GrayFrameLayout grayRootLayout, FrameLayout splashContainer,
      TextView tvCopyright, TextView tvFilingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advOpenTimeTv = advOpenTimeTv;
    this.ivAdvOpen = ivAdvOpen;
    this.ivBottomLogo = ivBottomLogo;
    this.ivCenterLogo = ivCenterLogo;
    this.layoutAdvBottom = layoutAdvBottom;
    this.layoutAdvCenter = layoutAdvCenter;
    this.linearTime = linearTime;
    this.grayRootLayout = grayRootLayout;
    this.splashContainer = splashContainer;
    this.tvCopyright = tvCopyright;
    this.tvFilingNumber = tvFilingNumber;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the app-wide default DataBindingComponent, which is null unless one was set, and
    // delegates to the two-argument overload, so the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default-component lookup; parent supplies layout params, and attachToParent decides
    // whether the inflated root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root, which the caller must place,
    // for example with setContentView.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a plain ViewDataBinding, hence the cast to this type.
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
