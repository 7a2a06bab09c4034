/*
 * Gives typed access to the submit button, two password inputs with their layouts and
 * show-password check boxes, and three text views of the fragment_update_password layout. It also
 * carries a bindable ClickHandler presenter. The setter is abstract and the getter reads the
 * field, so storing and applying the presenter is left to a concrete subclass. Every inflate and
 * bind overload resolves to ViewDataBinding with the fragment_update_password id, substituting
 * DataBindingUtil's default component when the caller passes none.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  /**
   * Written directly, this field changes what getPresenter returns without going through
   * setPresenter.
   */
  @Bindable
  public ClickHandler presenter;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final CheckBox showPasswordCheck;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CheckBox showConfirmCheck;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tipText;

  /**
   * Takes ten views in a fixed order and stores each in its field unchecked. Swapping two
   * arguments of the same type, such as the two inputs or the two check boxes, would compile but
   * wire the wrong views.
   */
  public FragmentUpdatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, TextInputEditText passwordInput,
      TextInputEditText confirmInput, CheckBox showPasswordCheck, TextInputLayout passwordLayout,
      CheckBox showConfirmCheck, TextInputLayout confirmLayout, TextView hintText,
      TextView errorText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.showPasswordCheck = showPasswordCheck;
    this.passwordLayout = passwordLayout;
    this.showConfirmCheck = showConfirmCheck;
    this.confirmLayout = confirmLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.tipText = tipText;
  }

  /**
   * An implementation must assign presenter itself, because getPresenter only returns the field.
   */
  public abstract void setPresenter(@Nullable ClickHandler presenter);

  @Nullable
  public ClickHandler getPresenter() {
    return presenter;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. With root
    // null, no parent layout params are applied.
    return ViewDataBinding.<FragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_update_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePasswordBinding>inflateInternal(inflater, R.layout.fragment_update_password, null, false, component);
  }

  public static FragmentUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view or creates one for fragment_update_password. The
    // cast throws if the view carries a different binding type.
    return (FragmentUpdatePasswordBinding)bind(component, view, R.layout.fragment_update_password);
  }
}
