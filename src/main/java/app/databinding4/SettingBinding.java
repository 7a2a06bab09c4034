/*
 * Declares the view holder for the settings layout, plus a bindable ClickHandler. It holds an
 * action bar, account text rows, several linear-layout rows, a toggle, label texts, dividers, an
 * avatar and a nested header binding. A subclass implements setViewModel. The static inflate and
 * bind overloads all resolve to ViewDataBinding with activity_setting, and the overloads lacking a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

public abstract class SettingBinding extends ViewDataBinding {
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final View divider1;

  /**
   * headerItem is a binding object for a nested layout, not a view, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final UserInfoBinding headerItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ToggleButton switchToggle;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, TextView nameText, TextView phoneText, TextView emailText,
      LinearLayout accountLayout, View divider1, UserInfoBinding headerItem, ImageView avatar,
      LinearLayout clearCacheLayout, LinearLayout aboutLayout, LinearLayout feedbackLayout,
      LinearLayout logoutLayout, ImageView arrowIcon, ToggleButton switchToggle,
      TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4,
      TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8,
      View divider2, View divider3) {
    // Each argument is stored in the field of the same name. Callers must keep this exact
    // parameter order, because several arguments share a type and a swap would compile but bind
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.accountLayout = accountLayout;
    this.divider1 = divider1;
    this.headerItem = headerItem;
    this.avatar = avatar;
    this.clearCacheLayout = clearCacheLayout;
    this.aboutLayout = aboutLayout;
    this.feedbackLayout = feedbackLayout;
    this.logoutLayout = logoutLayout;
    this.arrowIcon = arrowIcon;
    this.switchToggle = switchToggle;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  @Nullable
  public ClickHandler getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates activity_setting with a null parent
    // and attachToRoot false, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent;
    // otherwise a given root only supplies layout parameters.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_setting view instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of activity_setting.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
