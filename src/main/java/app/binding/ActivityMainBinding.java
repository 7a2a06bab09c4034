/*
 * Exposes the eight views of the activity_main layout as typed final fields: a tab RadioGroup with
 * three RadioButtons, a pager, a red-point image and a message-count text. It also offers the
 * static factories for that layout. Inflate overloads lead to ViewDataBinding.inflateInternal and
 * bind overloads lead to ViewDataBinding.bind, all with R.layout.activity_main, and the default
 * DataBindingComponent is used when the caller gives none. The constructor only records views that
 * a subclass has already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.AutoScrollViewPager;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Fields are set once by the constructor; nothing in this binding sets the visibility or text of
   * ivManagerHasRedPoint or tvManagerHasRedMsgNum, so callers do that.
   */
  @NonNull
  public final ImageView ivManagerHasRedPoint;

  @NonNull
  public final RelativeLayout tabContent;

  @NonNull
  public final AutoScrollViewPager tabContentPager;

  @NonNull
  public final RadioGroup tabsRadioGroup;

  @NonNull
  public final RadioButton tagHome;

  @NonNull
  public final RadioButton tagMy;

  @NonNull
  public final RadioButton tagTransaction;

  @NonNull
  public final TextView tvManagerHasRedMsgNum;

  /**
   * The argument order must match what the subclass passes, because the three RadioButtons share a
   * type and a swap would compile and then bind the wrong tab.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivManagerHasRedPoint, RelativeLayout tabContent,
      AutoScrollViewPager tabContentPager, RadioGroup tabsRadioGroup, RadioButton tagHome,
      RadioButton tagMy, RadioButton tagTransaction, TextView tvManagerHasRedMsgNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivManagerHasRedPoint = ivManagerHasRedPoint;
    this.tabContent = tabContent;
    this.tabContentPager = tabContentPager;
    this.tabsRadioGroup = tabsRadioGroup;
    this.tagHome = tagHome;
    this.tagMy = tagMy;
    this.tagTransaction = tagTransaction;
    this.tvManagerHasRedMsgNum = tvManagerHasRedMsgNum;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; parent gives layout params, and attachToParent decides whether
    // the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a root that is not yet in any container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already holds activity_main instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base helper.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
