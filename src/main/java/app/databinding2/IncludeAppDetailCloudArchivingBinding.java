/*
 * Exposes a constraint-layout root and three text views of the include_app_detail_cloud_archiving
 * layout. Each instance is built by inflating that layout or by binding a view that already holds
 * it. The overloads without a component argument look up DataBindingUtil's default component and
 * pass it to the overload that accepts one. That overload then calls inflateInternal or bind with
 * the fixed layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailCloudArchivingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is root layout, title, status, action. The three TextViews share a type,
   * so swapping two of them still compiles but shows text in the wrong place.
   */
  public IncludeAppDetailCloudArchivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView statusText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailCloudArchivingBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the result is already a child of root. With false, root only
    // contributes layout params.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailCloudArchivingBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((IncludeAppDetailCloudArchivingBinding)inflateInternal(inflater, R.layout.include_app_detail_cloud_archiving, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailCloudArchivingBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and no attach leaves adding the root view to a container to the
    // caller.
    return ((IncludeAppDetailCloudArchivingBinding)inflateInternal(inflater, R.layout.include_app_detail_cloud_archiving, null, false, component));
  }

  public static IncludeAppDetailCloudArchivingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAppDetailCloudArchivingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from include_app_detail_cloud_archiving, because that id is
    // fixed here.
    return (IncludeAppDetailCloudArchivingBinding)bind(component, view, R.layout.include_app_detail_cloud_archiving);
  }
}
