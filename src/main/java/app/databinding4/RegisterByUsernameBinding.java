/*
 * Gives typed access to the views of the register-by-username screen: an action bar, a submit
 * button, two check boxes, two TextInputEditText fields, two TextInputLayout views and six text
 * views. No bindable variables are declared, so any state lives in the views themselves and is
 * reached through the final fields. Instances come from the inflate overloads, which build the
 * tree from R.layout.activity_register_by_username, or from bindView on an existing tree.
 * Overloads without a component argument forward to deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RegisterByUsernameBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  /**
   * Assigns the fourteen views by position to the same-named final fields, so a subclass must pass
   * them in this exact order. The two CheckBox parameters share a type, as do the two
   * TextInputEditText parameters, so swapping either pair would compile but wire the wrong views.
   */
  public RegisterByUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button submitButton, CheckBox agreementCheckBox,
      CheckBox rememberCheckBox, TextInputEditText usernameEdit, TextInputEditText passwordEdit,
      TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextView titleText,
      TextView agreementText, TextView forgetText, TextView loginText, TextView hintText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.agreementCheckBox = agreementCheckBox;
    this.rememberCheckBox = rememberCheckBox;
    this.usernameEdit = usernameEdit;
    this.passwordEdit = passwordEdit;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.forgetText = forgetText;
    this.loginText = loginText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  public static RegisterByUsernameBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterByUsernameBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is not a
    // RegisterByUsernameBinding.
    return (RegisterByUsernameBinding)bind(component, view, R.layout.activity_register_by_username);
  }

  @NonNull
  public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false it is returned detached, and
    // root (if given) only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RegisterByUsernameBinding)inflateInternal(inflater, R.layout.activity_register_by_username, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (RegisterByUsernameBinding)inflateInternal(inflater, R.layout.activity_register_by_username, null, false, component);
  }
}
