/*
 * Exposes the two text views of the dialog_installation_method layout and offers static factories
 * that inflate or bind that layout. The short overloads pass DataBindingUtil's default component
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id and cast the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InstallationMethodBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tvAssistantInstallation;
  @NonNull
  public final AppCompatTextView tvBrowserInstallation;

  /**
   * Called only by the concrete subclass once both views have been found; it keeps the references
   * exactly as given.
   */
  public InstallationMethodBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      AppCompatTextView tvAssistantInstallation, AppCompatTextView tvBrowserInstallation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAssistantInstallation = tvAssistantInstallation;
    this.tvBrowserInstallation = tvBrowserInstallation;
  }

  @NonNull
  public static InstallationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves the same as the four-argument one given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller has to add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static InstallationMethodBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstallationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Throws ClassCastException if the binding the library creates for this layout id is not an
    // InstallationMethodBinding.
    return (InstallationMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_installation_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InstallationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InstallationMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_installation_method, null, false, component);
  }

  @Deprecated
  public static InstallationMethodBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view passed in has to be the root of a tree inflated from this layout, or the result
    // will not match this type.
    return (InstallationMethodBinding) ViewDataBinding.bind(component, view, R.layout.dialog_installation_method);
  }
}
