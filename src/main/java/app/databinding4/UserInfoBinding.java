/*
 * Binds the view_user_info layout to a card, two images and three text views, and holds one
 * bindable variable of type ClickHandler exposed as the user. The inflate and bind overloads tie
 * every instance to view_user_info. The concrete subclass supplies setUser.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import app.vip.ClickHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as ClickHandler. getUser returns whatever the subclass stored through setUser, or null
   * before that.
   */
  @Bindable
  public ClickHandler mUser;

  /**
   * Takes the card first, then the avatar, name, level, badge and info views, which is also the
   * order of the assignments below.
   */
  public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatarImage, TextView nameText, TextView levelText,
      ImageView badgeImage, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
    this.infoText = infoText;
  }

  /**
   * Abstract, so the subclass for the layout decides how the value reaches the views.
   */
  public abstract void setUser(@Nullable ClickHandler user);

  @Nullable
  public ClickHandler getUser() {
    return mUser;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so each binding comes from
    // R.layout.view_user_info.
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, null, false, component);
  }

  /**
   * Binds an existing view_user_info view using the default component.
   */
  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInfoBinding)bind(component, view, R.layout.view_user_info);
  }
}
