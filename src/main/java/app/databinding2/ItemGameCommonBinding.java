/*
 * Gives typed access to the single text view of the item_game_common layout, and inflates or binds
 * that layout. The overloads without a component supply DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal or the base bind with this layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemGameCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * A subclass passes in the located text view; the base class is initialised before the final
   * field is assigned.
   */
  public ItemGameCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place this layout resource is inflated; with attachToRoot true, the result is added
    // under root.
    return ViewDataBinding.<ItemGameCommonBinding>inflateInternal(inflater, R.layout.item_game_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommonBinding>inflateInternal(inflater, R.layout.item_game_common, null, false, component);
  }

  public static ItemGameCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type for a view from item_game_common.
    return (ItemGameCommonBinding)bind(component, view, R.layout.item_game_common);
  }
}
