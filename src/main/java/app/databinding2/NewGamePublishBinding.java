/*
 * Base binding for the fragment_new_game_publish layout, exposing a spacer view, a FrameLayout, a
 * RecyclerView inside a SmartRefreshLayout and a StickyHeadContainer, with a concrete subclass
 * finding the views. An instance comes from bind, for a view already inflated from that layout, or
 * from inflate, which builds it with a LayoutInflater; both end in ViewDataBinding helpers keyed
 * by R.layout.fragment_new_game_publish. Overloads without a component fill in DataBindingUtil's
 * default component, and the inflate overloads without a parent inflate unattached.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewGamePublishBinding extends ViewDataBinding {
  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer stickyHeader;

  public NewGamePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer, FrameLayout frame, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StickyHeadContainer stickyHeader) {
    // Stores the views exactly as passed, with no null checks; the local field count sizes
    // ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stickyHeader = stickyHeader;
  }

  public static NewGamePublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewGamePublishBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_game_publish; a view from another
    // layout yields a different binding type and the cast fails.
    return (NewGamePublishBinding)bind(component, view, R.layout.fragment_new_game_publish);
  }

  @NonNull
  public static NewGamePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the (inflater, component) overload, so the layout is inflated without a parent
    // and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated layout is added to root; otherwise
    // root, if given, only supplies layout parameters.
    return (NewGamePublishBinding)inflateInternal(inflater, R.layout.fragment_new_game_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent, so the root view gets no layout parameters from a container and the caller must
    // add it.
    return (NewGamePublishBinding)inflateInternal(inflater, R.layout.fragment_new_game_publish, null, false, component);
  }
}
