/*
 * Holds typed references to the pager and tab indicator of the already-purchased fragment layout.
 * It offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component argument fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which hand the layout resource to
 * ViewDataBinding.inflateInternal or bind.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AlreadyPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final NoHorizontalViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The views are located by the implementation subclass and only stored here; the local field
   * count is passed up unchanged.
   */
  public AlreadyPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoHorizontalViewPager viewPager, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static AlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<AlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, null, false, dataBindingComponent);
  }

  @NonNull
  public static AlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlreadyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With a non-null root and attachToRoot true the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<AlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, root, attachToRoot, dataBindingComponent);
  }

  public static AlreadyPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlreadyPurchasedBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast relies on the view having been inflated from fragment_already_purchased, the
    // resource passed alongside it.
    return (AlreadyPurchasedBinding)bind(dataBindingComponent, view, R.layout.fragment_already_purchased);
  }
}
