/*
 * Gives typed access to the views of the activity_message_center layout: an action bar, a point
 * image, a title row, a tab indicator and a ViewPager. Instances are created either by inflating
 * that layout or by binding a view already inflated from it. Every public entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component parameter pass DataBindingUtil's default component, and no view model field
 * is declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MessageCenterBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are assigned by name, not position. ivPoint and rlTitle come first in the parameter list
   * but are assigned midway, so only the parameter order matters to callers.
   */
  public MessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint, LinearLayout rlTitle, BamenActionBar actionBar,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivPoint = ivPoint;
    this.magicIndicator = magicIndicator;
    this.rlTitle = rlTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast because inflateInternal returns a general ViewDataBinding; the data
    // binding mapper supplies the concrete subclass for this layout id.
    return ((MessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((MessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_center, null, false, component));
  }

  public static MessageCenterBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static MessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return ((MessageCenterBinding)bind(component, view, R.layout.activity_message_center));
  }
}
