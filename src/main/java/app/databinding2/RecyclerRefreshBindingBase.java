/*
 * Exposes the action bar, RecyclerView and SmartRefreshLayout of the activity_mod_choose_game
 * layout as final fields, with static inflate and bind factories for that layout. The short
 * overloads insert DataBindingUtil's default component and delegate to the full ones. Every
 * inflate path ends in inflateInternal with the same layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerRefreshBindingBase extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RecyclerRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The three views arrive from a generated subclass. Each has a distinct type, so passing them
    // in the wrong order fails to compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RecyclerRefreshBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerRefreshBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerRefreshBindingBase>inflateInternal(inflater, R.layout.activity_mod_choose_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerRefreshBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerRefreshBindingBase>inflateInternal(inflater, R.layout.activity_mod_choose_game, null, false, component);
  }

  public static RecyclerRefreshBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_mod_choose_game. The cast assumes the binding
    // returned for that layout id is a subtype of this class.
    return (RecyclerRefreshBindingBase)bind(component, view, R.layout.activity_mod_choose_game);
  }
}
