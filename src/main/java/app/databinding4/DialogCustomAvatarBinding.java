/*
 * Holds typed references to the overlay, content, header, title and message views of the
 * dialog_custom_avatar layout. The two non-deprecated inflate overloads and bind(View) fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogCustomAvatarBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * Performs no lookup or validation; it keeps the five views exactly as given and hands the rest
   * to ViewDataBinding.
   */
  public DialogCustomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, LinearLayout contentLayout, RelativeLayout headerLayout, TextView titleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @NonNull
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomAvatarBinding>inflateInternal(inflater, R.layout.dialog_custom_avatar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied.
    return ViewDataBinding.<DialogCustomAvatarBinding>inflateInternal(inflater, R.layout.dialog_custom_avatar, null, false, component);
  }

  public static DialogCustomAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already attached to the view, or builds one for dialog_custom_avatar. The
    // cast throws if the view holds another binding type.
    return (DialogCustomAvatarBinding)bind(component, view, R.layout.dialog_custom_avatar);
  }
}
