/*
 * Abstract binding for an input screen made of an action bar, a submit button, a material text
 * input with its layout, and two text views, with no bindable variables. The static inflate and
 * bind methods all end in the data binding library for activity_inputuserinfo_for_findpwd. The
 * overloads without a component forward with DataBindingUtil's default component. The constructor
 * only stores the views that a concrete subclass hands it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class FindPwdInputBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  public FindPwdInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button submitButton, TextInputEditText inputEditText,
      TextInputLayout inputLayout, TextView messageText, TextView actionText) {
    // The library base takes the component, the root view and the count of observed fields before
    // any view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static FindPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the result's root is added to root; otherwise root only provides
    // layout params when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FindPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the library builds the binding generated for this layout.
    return ((FindPwdInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, root, attachToRoot, component));
  }

  @NonNull
  public static FindPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FindPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the inflated root has no parent layout params.
    return ((FindPwdInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, null, false, component));
  }

  public static FindPwdInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FindPwdInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose root was inflated from activity_inputuserinfo_for_findpwd, since the
    // result is cast to this type.
    return (FindPwdInputBinding)ViewDataBinding.bind(component, view, R.layout.activity_inputuserinfo_for_findpwd);
  }
}
