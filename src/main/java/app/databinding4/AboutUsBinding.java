/*
 * Holds typed references to the views of the activity_about_us layout and builds instances either
 * by inflating that layout or by binding a view that is already inflated. Every factory ends in
 * ViewDataBinding's own bind or inflateInternal with that layout ID and then casts the result. The
 * result is whatever binding class the data binding runtime maps to the layout. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * variants.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

/**
 * Subclasses receive the view references already looked up and hand them to the constructor below.
 * The fields are final, so they stay fixed for the binding's life.
 */
public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final UserInfoItem userInfoItemOne;

  @NonNull
  public final UserInfoItem userInfoItemTwo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView contactText;

  public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserInfoItem userInfoItemOne, UserInfoItem userInfoItemTwo, LinearLayout container,
      BamenActionBar actionBar, ImageView logo, TextView versionText, TextView copyrightText,
      TextView websiteText, TextView contactText) {
    // _localFieldCount tells ViewDataBinding how many observable fields it will track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoItemOne = userInfoItemOne;
    this.userInfoItemTwo = userInfoItemTwo;
    this.container = container;
    this.actionBar = actionBar;
    this.logo = logo;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.websiteText = websiteText;
    this.contactText = contactText;
  }

  public static AboutUsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that the runtime registers for activity_about_us being an
    // AboutUsBinding subclass.
    return (AboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false, so the inflated
    // root comes back detached and without parent layout params.
    return (AboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }
}
