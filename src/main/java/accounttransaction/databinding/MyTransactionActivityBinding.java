/*
 * Gives typed access to the action bar, view pager, MagicIndicator and title text of the
 * activity_my_transcation_layout layout. Static factories inflate that layout or attach to a view
 * already built from it. Overloads without a component take DataBindingUtil's default component
 * and forward to those that accept one, and both inflate paths end in
 * ViewDataBinding.inflateInternal with the same layout id.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyTransactionActivityBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views resolved by the concrete binding; this constructor does not check any of
   * them for null.
   */
  public MyTransactionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, ViewPager viewPager, MagicIndicator magicIndicator,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MyTransactionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTransactionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is spelled activity_my_transcation_layout as in the resources, so renaming the
    // layout file means changing all three references in this class.
    return ViewDataBinding.<MyTransactionActivityBinding>inflateInternal(inflater, R.layout.activity_my_transcation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyTransactionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTransactionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller adds the returned root view to a
    // hierarchy.
    return ViewDataBinding.<MyTransactionActivityBinding>inflateInternal(inflater, R.layout.activity_my_transcation_layout, null, false, component);
  }

  public static MyTransactionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTransactionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (MyTransactionActivityBinding)bind(component, view, R.layout.activity_my_transcation_layout);
  }
}
