/*
 * Gives typed access to the image and text views of the view_game_select_tag layout, and inflates
 * or binds that layout. Overloads without a component supply DataBindingUtil's default component.
 * Inflation ends in ViewDataBinding.inflateInternal and wrapping in the base bind, both with this
 * one layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class ViewGameSelectTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * A subclass passes in the two located views; both are stored after the base class is
   * initialised.
   */
  public ViewGameSelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null root and attachToRoot false, through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of view_game_select_tag passes through here; with attachToRoot true, the
    // result is added to root.
    return ViewDataBinding.<ViewGameSelectTagBinding>inflateInternal(inflater, R.layout.view_game_select_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGameSelectTagBinding>inflateInternal(inflater, R.layout.view_game_select_tag, null, false, component);
  }

  public static ViewGameSelectTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameSelectTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout and casts the base result to this type.
    return (ViewGameSelectTagBinding)bind(component, view, R.layout.view_game_select_tag);
  }
}
