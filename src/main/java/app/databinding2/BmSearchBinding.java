/*
 * Base binding for the activity_bm_search layout, holding a FrameLayout container and a nested
 * SearchViewBinding for the search bar, with a concrete subclass supplying the views. Both bind,
 * which wraps a view already inflated from that layout, and inflate, which creates it, end in
 * ViewDataBinding helpers keyed by R.layout.activity_bm_search; the overloads without a component
 * pass DataBindingUtil's default component along.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import app.databinding3.SearchViewBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class BmSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * A whole binding rather than a single view, so the search bar's own views are reached through
   * this object.
   */
  @NonNull
  public final SearchViewBinding searchBar;

  public BmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SearchViewBinding searchBar) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchBar = searchBar;
  }

  public static BmSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmSearchBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view came from activity_bm_search; a view from another layout gives a
    // different binding type and the cast fails.
    return (BmSearchBinding)bind(component, view, R.layout.activity_bm_search);
  }

  @NonNull
  public static BmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated screen is added to root; otherwise
    // root, if given, only supplies layout parameters.
    return (BmSearchBinding)inflateInternal(inflater, R.layout.activity_bm_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (BmSearchBinding)inflateInternal(inflater, R.layout.activity_bm_search, null, false, component);
  }
}
