/*
 * Declares the view holder for the phone-based password recovery layout: an action bar, a submit
 * button, phone and code inputs with their TextInputLayout wrappers, and two text views, plus a
 * bindable ClickHandler. A subclass must implement setViewModel. The static inflate and bind
 * methods end in ViewDataBinding.inflateInternal or bind with activity_findpassword_by_tel, so
 * every entry point yields a binding for that one layout. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

public abstract class FindPasswordBinding extends ViewDataBinding {
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView statusText;

  public FindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button submitButton, TextView tipText,
      TextInputEditText phoneInput, TextInputEditText codeInput, TextInputLayout phoneLayout,
      TextInputLayout codeLayout, TextView statusText) {
    // The view fields are final and set only here, so each keeps pointing at the same view for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.tipText = tipText;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  @Nullable
  public ClickHandler getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindPasswordBinding>inflateInternal(inflater, R.layout.activity_findpassword_by_tel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FindPasswordBinding>inflateInternal(inflater, R.layout.activity_findpassword_by_tel, null, false, component);
  }

  public static FindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated rather than creating one, and the cast assumes
    // that view is the root of activity_findpassword_by_tel.
    return (FindPasswordBinding)bind(component, view, R.layout.activity_findpassword_by_tel);
  }
}
