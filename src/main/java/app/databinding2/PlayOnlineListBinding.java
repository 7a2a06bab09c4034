/*
 * Binds the fragment_play_online_list layout, exposing a FrameLayout, a MagicIndicator and a plain
 * View as final fields on top of ViewDataBinding. The static inflate overloads build the layout,
 * and bind wraps one already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PlayOnlineListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * MagicIndicator is the class from the net.lucode.hackware magicindicator library, so it is
   * configured through that library's API.
   */
  @NonNull
  public final MagicIndicator magicIndicator1;

  /**
   * Held only as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Each view argument lands in the same-named final field once the superclass has stored the
   * component, the root and the observed field count.
   */
  public PlayOnlineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, MagicIndicator magicIndicator1, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.magicIndicator1 = magicIndicator1;
    this.view1 = view1;
  }

  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands R.layout.fragment_play_online_list to inflateInternal together with the caller's root
    // and attach flag; component may be null.
    return ViewDataBinding.<PlayOnlineListBinding>inflateInternal(inflater, R.layout.fragment_play_online_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayOnlineListBinding>inflateInternal(inflater, R.layout.fragment_play_online_list, null, false, component);
  }

  public static PlayOnlineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayOnlineListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an existing view under this layout id and narrows it to this class.
    return (PlayOnlineListBinding)bind(component, view, R.layout.fragment_play_online_list);
  }
}
