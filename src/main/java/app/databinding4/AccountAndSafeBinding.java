/*
 * Gives typed access to the views of the account and security screen, plus one bindable variable,
 * userAccount, of type ClickHandler, on top of the androidx ViewDataBinding base class. An
 * instance comes from the static inflate overloads, which build the view tree from
 * R.layout.activity_account_and_safe, or from bindView, which attaches to a tree that already
 * exists. Each overload without a component argument forwards to a deprecated sibling and supplies
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives, and
 * userAccount is written through an abstract setter that a concrete subclass implements.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class AccountAndSafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout headRelative;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout bindRelative;

  @NonNull
  public final RelativeLayout realNameRelative;

  @NonNull
  public final RelativeLayout payPasswordRelative;

  @NonNull
  public final RelativeLayout addressRelative;

  @NonNull
  public final RelativeLayout securityRelative;

  @NonNull
  public final RelativeLayout privacyRelative;

  @NonNull
  public final RelativeLayout logoutRelative;

  @NonNull
  public final RelativeLayout cacheRelative;

  @NonNull
  public final ToggleButton pushToggle;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView bindText;

  @Bindable
  public ClickHandler userAccount;

  /**
   * Assigns each view it receives to the final field of the same name, so a subclass must pass the
   * views in exactly this parameter order. The first three arguments go unchanged to the
   * ViewDataBinding constructor.
   */
  public AccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, BamenActionBar actionBar, LinearLayout accountLayout,
      LinearLayout emailLayout, LinearLayout passwordLayout, RelativeLayout headRelative,
      View divider, RelativeLayout bindRelative,
      RelativeLayout realNameRelative, RelativeLayout payPasswordRelative,
      RelativeLayout addressRelative, RelativeLayout securityRelative,
      RelativeLayout privacyRelative, RelativeLayout logoutRelative,
      RelativeLayout cacheRelative, ToggleButton pushToggle, TextView phoneText,
      TextView emailText, TextView nicknameText, TextView realNameText, TextView versionText,
      TextView cacheText, TextView bindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.actionBar = actionBar;
    this.accountLayout = accountLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.headRelative = headRelative;
    this.divider = divider;
    this.bindRelative = bindRelative;
    this.realNameRelative = realNameRelative;
    this.payPasswordRelative = payPasswordRelative;
    this.addressRelative = addressRelative;
    this.securityRelative = securityRelative;
    this.privacyRelative = privacyRelative;
    this.logoutRelative = logoutRelative;
    this.cacheRelative = cacheRelative;
    this.pushToggle = pushToggle;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.nicknameText = nicknameText;
    this.realNameText = realNameText;
    this.versionText = versionText;
    this.cacheText = cacheText;
    this.bindText = bindText;
  }

  @Nullable
  public ClickHandler getUserAccount() {
    return userAccount;
  }

  /**
   * Left abstract: the subclass supplies the body, and getUserAccount only returns what that body
   * leaves in the userAccount field.
   */
  public abstract void setUserAccount(@Nullable ClickHandler userAccount);

  /**
   * Attaches to an already inflated view using the default component, which is null unless one was
   * registered with DataBindingUtil.setDefaultComponent.
   */
  public static AccountAndSafeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAndSafeBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the cast to
    // AccountAndSafeBinding throws ClassCastException if a different binding type comes back.
    return (AccountAndSafeBinding)bind(component, view, R.layout.activity_account_and_safe);
  }

  @NonNull
  public static AccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root (if given) only
    // supplies layout parameters and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountAndSafeBinding)inflateInternal(inflater, R.layout.activity_account_and_safe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // view has no container layout parameters yet.
    return (AccountAndSafeBinding)inflateInternal(inflater, R.layout.activity_account_and_safe, null, false, component);
  }
}
