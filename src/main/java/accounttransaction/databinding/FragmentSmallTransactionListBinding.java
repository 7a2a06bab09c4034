/*
 * Gives typed access to the image, list and three text views of the
 * fragment_small_transaction_list layout, together with a bindable TrumpetListViewModel. Static
 * factories inflate that layout or attach to an existing view from it. The factories without a
 * component use DataBindingUtil's default component and forward to the ones that take it. How a
 * model reaches the views is left to a subclass through the abstract setViewModel, while
 * getViewModel only reads the mViewModel field.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.TrumpetListViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class FragmentSmallTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvAction;

  @Bindable
  public TrumpetListViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated tree, in the positional order the concrete
   * binding supplies them.
   */
  public FragmentSmallTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, RecyclerView rvList, TextView tvTitle,
      TextView tvSubtitle, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
  }

  /**
   * Accepts null; the concrete binding decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable TrumpetListViewModel viewModel);

  @Nullable
  public TrumpetListViewModel getViewModel() {
    // Returns null when no model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmallTransactionListBinding>inflateInternal(inflater, R.layout.fragment_small_transaction_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSmallTransactionListBinding>inflateInternal(inflater, R.layout.fragment_small_transaction_list, null, false, component);
  }

  public static FragmentSmallTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmallTransactionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSmallTransactionListBinding)bind(component, view, R.layout.fragment_small_transaction_list);
  }
}
