/*
 * Abstract binding for item_reward_details_head, exposing three text views and one bindable String
 * variable, text. Reading text is implemented here, while writing it is left to the abstract
 * setText. Static factories inflate the layout or bind an existing view inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * component overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemRewardDetailsHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  public String text;

  public ItemRewardDetailsHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView, TextView valueView) {
    // The local field count sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  /**
   * Left abstract, so storing the value and scheduling a rebind are up to the concrete subclass.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // The field has no initializer, so this returns null until a value has been stored.
    return this.text;
  }

  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with unresolved layout params.
    return ViewDataBinding.<ItemRewardDetailsHeadBinding>inflateInternal(inflater, R.layout.item_reward_details_head, null, false, component);
  }

  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemRewardDetailsHeadBinding>inflateInternal(inflater, R.layout.item_reward_details_head, root, attachToRoot, component);
  }

  public static ItemRewardDetailsHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from item_reward_details_head.
    return (ItemRewardDetailsHeadBinding)bind(component, view, R.layout.item_reward_details_head);
  }
}
