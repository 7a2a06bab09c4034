/*
 * Abstract binding for a screen made of an action bar above a frame layout, with no bindable
 * variables. inflate and bind resolve through the data binding library with the
 * activity_update_user_info resource. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class UpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  /**
   * A plain container; the binding exposes it but assigns nothing to it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public UpdateUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, FrameLayout contentFrame) {
    // Passes the component, root and observed-field count to the library base.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; otherwise a non-null root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building the binding generated for activity_update_user_info.
    return ((UpdateUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_user_info, root, attachToRoot, component));
  }

  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container, the root is left detached and without parent layout params.
    return ((UpdateUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_user_info, null, false, component));
  }

  public static UpdateUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static UpdateUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_update_user_info for the cast to hold.
    return (UpdateUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_update_user_info);
  }
}
