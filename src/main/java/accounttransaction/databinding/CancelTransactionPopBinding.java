/*
 * Gives typed access to the two views of the cancel-transaction pop layout, a RecyclerView and a
 * completion TextView, and builds instances either by inflating R.layout.cancel_transaction_pop or
 * by binding a view already inflated from it. No bindable variable is declared; a concrete
 * subclass passes the views to the constructor. The component-free factories forward to their
 * deprecated component variants with DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class CancelTransactionPopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView completeText;

  /**
   * Stores the two views unchanged; _localFieldCount is handed to ViewDataBinding for its field
   * tracking.
   */
  public CancelTransactionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView completeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.completeText = completeText;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root view.
   */
  @NonNull
  public static CancelTransactionPopBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelTransactionPopBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentObject) {
    return ViewDataBinding.<CancelTransactionPopBinding>inflateInternal(inflater, R.layout.cancel_transaction_pop, null, false, componentObject);
  }

  /**
   * With a non-null root its layout params apply; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static CancelTransactionPopBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelTransactionPopBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object componentObject) {
    return ViewDataBinding.<CancelTransactionPopBinding>inflateInternal(inflater, R.layout.cancel_transaction_pop, root, attachToRoot, componentObject);
  }

  /**
   * Binds an existing view, which must be the root of an inflated cancel_transaction_pop layout.
   */
  public static CancelTransactionPopBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelTransactionPopBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object componentObject) {
    return (CancelTransactionPopBinding)bind(componentObject, view, R.layout.cancel_transaction_pop);
  }
}
