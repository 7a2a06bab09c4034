/*
 * Exposes the views of the dialog_common_activity layout as final fields: two image views and the
 * RelativeLayout root. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the ones that take it. Inflating without a parent uses a null root and
 * attachToRoot false, so the returned hierarchy stays detached until the caller adds it somewhere.
 * bind wraps an existing view of the same layout instead of creating new views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommonActivityDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Views arrive in field order: activityIcon, closeButton, rootLayout. They are stored as given;
   * nothing here checks them against the NonNull marks.
   */
  public CommonActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView activityIcon, AppCompatImageView closeButton, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIcon = activityIcon;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CommonActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityDialogBinding>inflateInternal(inflater, R.layout.dialog_common_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonActivityDialogBinding>inflateInternal(inflater, R.layout.dialog_common_activity, null, false, component);
  }

  public static CommonActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonActivityDialogBinding)bind(component, view, R.layout.dialog_common_activity);
  }
}
