/*
 * Gives typed access to the views of the fragment_common_indicator layout: a FrameLayout, a
 * MagicIndicator, a TextView and a plain View. It has no model property. The static bind and
 * inflate overloads either wrap an existing view or inflate the layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CommonIndicatorBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final View view;

  /**
   * Assigns each reference once; the fields are final, so the same views stay in place for the
   * life of the binding.
   */
  public CommonIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, MagicIndicator magicIndicator, TextView textView43, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.magicIndicator = magicIndicator;
    this.textView43 = textView43;
    this.view = view;
  }

  public static CommonIndicatorBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonIndicatorBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from fragment_common_indicator; the cast throws
    // ClassCastException for a binding of another class.
    return (CommonIndicatorBinding2) ViewDataBinding.bind(component, view, R.layout.fragment_common_indicator);
  }

  @NonNull
  public static CommonIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true with a non-null root adds the tree to root; false leaves root as a source of
   * layout params only.
   */
  @NonNull
  public static CommonIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonIndicatorBinding2>inflateInternal(inflater, R.layout.fragment_common_indicator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached by the one-argument inflate, with a null root and no attachment.
    return ViewDataBinding.<CommonIndicatorBinding2>inflateInternal(inflater, R.layout.fragment_common_indicator, null, false, component);
  }
}
