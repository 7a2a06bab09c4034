/*
 * Base binding for the fragment_game_classify layout, exposing a LinearLayout container, an
 * ExpandView, an icon and a title text, with a concrete subclass supplying the views. bind wraps a
 * view already inflated from that layout and inflate creates one; each route ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_game_classify. Overloads without a component
 * pass DataBindingUtil's default component, and the inflate overloads without a parent inflate
 * unattached.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.ExpandView;

public abstract class SolreMexBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public SolreMexBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ExpandView expandView, ImageView icon, TextView title) {
    // The local field count sizes ViewDataBinding's table of observed fields; the four views are
    // stored in parameter order with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.expandView = expandView;
    this.icon = icon;
    this.title = title;
  }

  public static SolreMexBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SolreMexBinding2 bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view was inflated from fragment_game_classify, not from a layout matching
    // this class's name; a view from another layout gives a different binding type.
    return (SolreMexBinding2)bind(component, view, R.layout.fragment_game_classify);
  }

  @NonNull
  public static SolreMexBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the (inflater, component) overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SolreMexBinding2 inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SolreMexBinding2 inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot true the layout is added to root; otherwise root, if
    // given, only supplies layout parameters.
    return (SolreMexBinding2)inflateInternal(inflater, R.layout.fragment_game_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SolreMexBinding2 inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no container layout
    // parameters.
    return (SolreMexBinding2)inflateInternal(inflater, R.layout.fragment_game_classify, null, false, component);
  }
}
