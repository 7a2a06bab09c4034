/*
 * Base binding for the include_vertical_popular layout, exposing one LinearLayoutCompat container,
 * with a concrete subclass supplying it. bind wraps a view already inflated from that layout and
 * inflate creates one, both ending in ViewDataBinding helpers keyed by
 * R.layout.include_vertical_popular; overloads without a component pass DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;

public abstract class VerticalPopularBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  public VerticalPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    // The local field count goes to ViewDataBinding to size its table of observed fields; the
    // container is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static VerticalPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalPopularBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only for a view inflated from include_vertical_popular; a view from another
    // layout gives a different binding type and the cast fails.
    return (VerticalPopularBinding)bind(component, view, R.layout.include_vertical_popular);
  }

  @NonNull
  public static VerticalPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerticalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the container to
    // it.
    return (VerticalPopularBinding)inflateInternal(inflater, R.layout.include_vertical_popular, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VerticalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflated detached, so the caller adds the root view to its parent.
    return (VerticalPopularBinding)inflateInternal(inflater, R.layout.include_vertical_popular, null, false, component);
  }
}
