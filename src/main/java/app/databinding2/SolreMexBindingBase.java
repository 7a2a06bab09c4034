/*
 * Exposes the action bar, a divider view, a content LinearLayout and a NestedScrollView of the
 * activity_game_classify layout as final fields, with static inflate and bind factories for that
 * layout. The short overloads add DataBindingUtil's default component, and every inflate path
 * reaches inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SolreMexBindingBase extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * dividerView is the second field declared but the last constructor parameter. Because it is a
   * plain View, any view passed in its place compiles, so subclasses must follow the parameter
   * order.
   */
  public SolreMexBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, LinearLayout contentLayout, NestedScrollView scrollView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static SolreMexBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SolreMexBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout params; attachToRoot true also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SolreMexBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SolreMexBindingBase>inflateInternal(inflater, R.layout.activity_game_classify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SolreMexBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SolreMexBindingBase>inflateInternal(inflater, R.layout.activity_game_classify, null, false, component);
  }

  public static SolreMexBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SolreMexBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_game_classify. The cast assumes the
    // returned binding is this subtype.
    return (SolreMexBindingBase)bind(component, view, R.layout.activity_game_classify);
  }
}
