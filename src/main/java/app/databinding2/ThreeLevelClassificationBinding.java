/*
 * Holds the action bar, MagicIndicator, ViewPager and divider view of the
 * activity_three_level_classification layout, stored once in final fields by the constructor.
 * Static inflate overloads create the layout, filling in the default binding component when none
 * is given and ending in inflateInternal with this layout id. The bind overloads instead wrap a
 * view that was already inflated from it. A concrete subclass supplies the views through the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ThreeLevelClassificationBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View divider;

  /**
   * Each view argument is stored in the final field of the same name; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ThreeLevelClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, MagicIndicator indicator, ViewPager viewPager,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  @NonNull
  public static ThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose the parent and whether the new view is
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeLevelClassificationBinding>inflateInternal(inflater, R.layout.activity_three_level_classification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ThreeLevelClassificationBinding>inflateInternal(inflater, R.layout.activity_three_level_classification, null, false, component);
  }

  public static ThreeLevelClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeLevelClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeLevelClassificationBinding)bind(component, view, R.layout.activity_three_level_classification);
  }
}
