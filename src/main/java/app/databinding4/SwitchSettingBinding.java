/*
 * Collects the views of the activity_switch_setting layout: an action bar, a constraint container,
 * a back button, an icon, a toggle button, five text views and two dividers. It has no bindable
 * variables. Its inflate overloads and bind overloads resolve to ViewDataBinding with that layout
 * id, so the layout name, not the class name, decides what is inflated. DataBindingUtil's default
 * component is used when the caller passes none.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class SwitchSettingBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView summaryView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores twelve views in the given order with no checks. The five AppCompatTextView parameters
   * are adjacent, so a wrong order would compile but wire text into the wrong views.
   */
  public SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, ConstraintLayout container, AppCompatImageButton backButton,
      AppCompatImageView icon, ToggleButton toggleButton, AppCompatTextView titleView,
      AppCompatTextView summaryView, AppCompatTextView valueView, AppCompatTextView hintView,
      AppCompatTextView actionView, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.backButton = backButton;
    this.icon = icon;
    this.toggleButton = toggleButton;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.actionView = actionView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // the caller attaches it.
    return ViewDataBinding.<SwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, null, false, component);
  }

  public static SwitchSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding on the view or creates one for activity_switch_setting. The
    // cast throws if the view holds a different binding type.
    return (SwitchSettingBinding)bind(component, view, R.layout.activity_switch_setting);
  }
}
