/*
 * Abstract binding for fragment_update_username, exposing its TextInputEditText and tip text view.
 * Static factories inflate the layout or bind an existing view inflated from it. Overloads without
 * a component fetch DataBindingUtil's default component and forward to the component overloads,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public abstract class FragmentUpdateUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextView tipText;

  public FragmentUpdateUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText usernameInput, TextView tipText) {
    // The local field count sizes the base class's table of observed objects. This class declares
    // no bindable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = usernameInput;
    this.tipText = tipText;
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so adapters registered through
    // DataBindingUtil.setDefaultComponent also apply here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with unresolved layout params.
    return ViewDataBinding.<FragmentUpdateUsernameBinding>inflateInternal(inflater, R.layout.fragment_update_username, null, false, component);
  }

  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentUpdateUsernameBinding>inflateInternal(inflater, R.layout.fragment_update_username, root, attachToRoot, component);
  }

  public static FragmentUpdateUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from fragment_update_username.
    return (FragmentUpdateUsernameBinding)bind(component, view, R.layout.fragment_update_username);
  }
}
