/*
 * Exposes a message text view and its root LinearLayout for the reward_load_failure layout.
 * DialogShareRewardBinding holds one of these as a nested binding. Instances are built by
 * inflating the layout or by binding an existing view. The component-free overloads fill in
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class RewardLoadFailureBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The message text comes before the root layout in the parameters, though the fields are
   * declared in the same order.
   */
  public RewardLoadFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RewardLoadFailureBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardLoadFailureBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardLoadFailureBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a component use this fixed layout id. The cast throws
    // ClassCastException if the resulting binding is another type.
    return ((RewardLoadFailureBinding)inflateInternal(inflater, R.layout.reward_load_failure, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static RewardLoadFailureBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((RewardLoadFailureBinding)inflateInternal(inflater, R.layout.reward_load_failure, null, false, component));
  }

  public static RewardLoadFailureBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardLoadFailureBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind wraps views already in the hierarchy, so no new views are created here.
    return (RewardLoadFailureBinding)bind(component, view, R.layout.reward_load_failure);
  }
}
