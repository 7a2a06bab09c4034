/*
 * Exposes an icon image and six TextViews of the fragment_dialog_exit layout as typed final
 * fields. It provides inflate and bind factories that hand R.layout.fragment_dialog_exit to
 * ViewDataBinding, with the default DataBindingComponent used when none is given. A subclass finds
 * the views and passes them to the constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDialogExitBinding extends ViewDataBinding {
  /**
   * The icon is a SimpleDraweeView, so the caller loads its image, for example with setImageURI,
   * because this class sets no content.
   */
  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  /**
   * countdownText is a plain TextView; this binding never updates it, so any countdown text must
   * be set by the caller.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * Six of the seven arguments are TextViews, so the subclass must pass them in exactly this
   * order; a swap compiles but puts, for example, the cancel label on the confirm view.
   */
  public FragmentDialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconImage, TextView titleText, TextView messageText, TextView cancelText,
      TextView confirmText, TextView tipText, TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipText = tipText;
    this.countdownText = countdownText;
  }

  @NonNull
  public static FragmentDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and attachToParent decides whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogExitBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root that is not yet attached to any container.
    return ViewDataBinding.<FragmentDialogExitBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit, null, false, component);
  }

  public static FragmentDialogExitBinding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base helper is a general ViewDataBinding, so it is cast to this type.
    return (FragmentDialogExitBinding)bind(component, view, R.layout.fragment_dialog_exit);
  }
}
