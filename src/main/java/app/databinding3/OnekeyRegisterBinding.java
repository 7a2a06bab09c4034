/*
 * References the container and four text views of the dialog_onekey_register layout and builds or
 * attaches that layout through the data binding library. The public factories pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that take a component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * cast the result. The concrete subclass finds the views and supplies them to the constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OnekeyRegisterBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDialogContainer;
  @NonNull
  public final TextView tvDialogShowPassword;
  @NonNull
  public final TextView tvDialogShowUsername;
  @NonNull
  public final TextView tvIKnow;
  @NonNull
  public final TextView tvSaveToAlbum;

  /**
   * The parameter order is fixed: the subclass passes tvDialogShowPassword before
   * tvDialogShowUsername, even though the password view's slot is higher.
   */
  public OnekeyRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDialogContainer, TextView tvDialogShowPassword,
      TextView tvDialogShowUsername, TextView tvIKnow, TextView tvSaveToAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialogContainer = llDialogContainer;
    this.tvDialogShowPassword = tvDialogShowPassword;
    this.tvDialogShowUsername = tvDialogShowUsername;
    this.tvIKnow = tvIKnow;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @NonNull
  public static OnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached, created without a parent, so the layout's root params
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OnekeyRegisterBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If the binding generated for this layout id is of another class, the cast throws
    // ClassCastException.
    return (OnekeyRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OnekeyRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, null, false, component);
  }

  @Deprecated
  public static OnekeyRegisterBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a tree inflated from this layout for the bind and cast to
    // succeed.
    return (OnekeyRegisterBinding) ViewDataBinding.bind(component, view, R.layout.dialog_onekey_register);
  }
}
