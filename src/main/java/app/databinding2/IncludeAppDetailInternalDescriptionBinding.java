/*
 * Binding for the include_app_detail_internal_description layout, exposing a linear layout and two
 * text views as final fields. It can be inflated on its own through the inflate overloads, or
 * wrapped around an existing view through bind. Every path hands the layout id to ViewDataBinding
 * and casts the returned binding to this type. Where the caller gives no component,
 * DataBindingUtil's default is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailInternalDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public IncludeAppDetailInternalDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, TextView textView1, TextView textView2) {
    // Stores the three views after super has taken the root view and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static IncludeAppDetailInternalDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailInternalDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Only this overload passes a caller-supplied root and attachToRoot on to inflateInternal.
    return (IncludeAppDetailInternalDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_internal_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (IncludeAppDetailInternalDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_internal_description, null, false, component);
  }

  public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this returns its typed binding, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeAppDetailInternalDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.include_app_detail_internal_description);
  }
}
