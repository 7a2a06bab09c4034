/*
 * Declares typed view fields and a bindable RealNameAntiAddictionVM for the real-name
 * anti-addiction screen, plus static factories that inflate activity_real_name_anti_addiction or
 * bind an existing view to it. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. getViewModel returns mViewModel directly, so it reflects whatever a
 * subclass stored.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import usercenter.vm.RealNameAntiAddictionVM;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class RealNameAntiAddictionBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView submitText;

  @Bindable
  public RealNameAntiAddictionVM mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  /**
   * Stores each view as passed; mViewModel is not set here.
   */
  public RealNameAntiAddictionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button button, TextView noticeText, TextView subtitleText,
      TextView submitText, TextView titleText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.button = button;
    this.noticeText = noticeText;
    this.subtitleText = subtitleText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable RealNameAntiAddictionVM viewModel);

  @Nullable
  public RealNameAntiAddictionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RealNameAntiAddictionBinding>inflateInternal(inflater, R.layout.activity_real_name_anti_addiction, root, attachToRoot, component);
  }

  @NonNull
  public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<RealNameAntiAddictionBinding>inflateInternal(inflater, R.layout.activity_real_name_anti_addiction, null, false, component);
  }

  public static RealNameAntiAddictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealNameAntiAddictionBinding bind(@NonNull View view, @Nullable Object component) {
    // Selects the binding class from the layout id for a view that is already inflated.
    return (RealNameAntiAddictionBinding)bind(component, view, R.layout.activity_real_name_anti_addiction);
  }
}
