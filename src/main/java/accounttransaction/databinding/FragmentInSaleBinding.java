/*
 * Gives typed access to the in-sale fragment layout's RecyclerView and its SmartRefreshLayout, and
 * builds instances by inflating R.layout.fragment_in_sale or by binding a view already inflated
 * from it. No bindable variable is declared; a concrete subclass passes the views to the
 * constructor. Factories without a component argument forward to their deprecated component
 * variants with DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentInSaleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores both views unchanged; _localFieldCount is handed to ViewDataBinding for its field
   * tracking.
   */
  public FragmentInSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentInSaleBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInSaleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentObject) {
    return ViewDataBinding.<FragmentInSaleBinding>inflateInternal(inflater, R.layout.fragment_in_sale, null, false, componentObject);
  }

  /**
   * With a non-null root its layout params apply; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static FragmentInSaleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInSaleBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object componentObject) {
    return ViewDataBinding.<FragmentInSaleBinding>inflateInternal(inflater, R.layout.fragment_in_sale, root, attachToRoot, componentObject);
  }

  /**
   * Binds an existing view, which must be the root of an inflated fragment_in_sale layout.
   */
  public static FragmentInSaleBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInSaleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object componentObject) {
    return (FragmentInSaleBinding)bind(componentObject, view, R.layout.fragment_in_sale);
  }
}
