/*
 * Binding base for the activity_bm_transaction layout, holding a reference to its one FrameLayout,
 * frameContainer. Every static factory ends in a ViewDataBinding call with that layout id. inflate
 * and inflateWithParent build a new view tree, while bind attaches to a tree that already exists.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityBmTransactionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public ActivityBmTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ActivityBmTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller
    // attaches the returned root view somewhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBmTransactionBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBmTransactionBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params; with true the inflated
    // root is also added to it at once.
    return ViewDataBinding.<ActivityBmTransactionBinding>inflateInternal(inflater, R.layout.activity_bm_transaction, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBmTransactionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBmTransactionBinding>inflateInternal(inflater, R.layout.activity_bm_transaction, null, false, component);
  }

  public static ActivityBmTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bm_transaction layout, because the layout
    // id decides which binding the runtime builds for it.
    return (ActivityBmTransactionBinding)bind(component, view, R.layout.activity_bm_transaction);
  }
}
