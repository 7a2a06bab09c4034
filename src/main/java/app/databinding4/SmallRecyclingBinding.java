/*
 * Exposes the views of the adapter_small_recycling layout: a title, a subtitle and two divider
 * views, with no bindable variable. Nothing here binds data. Callers inflate or bind the layout
 * and then set text and visibility directly on these fields.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SmallRecyclingBinding extends ViewDataBinding {
  /**
   * A plain View rather than a typed widget, so without a cast only generic View calls, such as
   * visibility changes, apply.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order is title, subtitle, top divider, bottom divider, while the fields are
   * assigned bottom-up. Arguments must follow the signature.
   */
  public SmallRecyclingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static SmallRecyclingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with a parent and attachToRoot false gives the row the parent's layout params
   * without adding it to the parent. A RecyclerView adapter requires this.
   */
  @NonNull
  public static SmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallRecyclingBinding>inflateInternal(inflater, R.layout.adapter_small_recycling, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmallRecyclingBinding>inflateInternal(inflater, R.layout.adapter_small_recycling, null, false, component);
  }

  public static SmallRecyclingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result. The view is expected to come from adapter_small_recycling.
   */
  @Deprecated
  public static SmallRecyclingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallRecyclingBinding)bind(component, view, R.layout.adapter_small_recycling);
  }
}
