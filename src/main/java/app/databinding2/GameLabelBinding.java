/*
 * Holds the BamenActionBar and FlowLineNewLinLayout views of the activity_game_label layout, and
 * offers static factories that inflate that layout or bind to a view already built from it. Each
 * overload without a component fills in DataBindingUtil's default one. The deprecated overloads do
 * the work through inflateInternal or bind with R.layout.activity_game_label.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

public abstract class GameLabelBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final FlowLineNewLinLayout flowLayout;

  /**
   * Stores the views a concrete subclass passes in; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public GameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, FlowLineNewLinLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static GameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that has no layout parameters from
    // a parent.
    return ViewDataBinding.<GameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, null, false, component);
  }

  public static GameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_game_label.
    return (GameLabelBinding)bind(component, view, R.layout.activity_game_label);
  }
}
