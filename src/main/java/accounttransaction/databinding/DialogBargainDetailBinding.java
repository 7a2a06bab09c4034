/*
 * Gives typed access to the close icon, content container and bargain list of the
 * dialog_bargain_detail layout. It also supplies static factories that either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component argument look up
 * DataBindingUtil's default component and forward to the overloads that take one, so every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * Instances are built by DialogBargainDetailBindingImpl, which resolves the views and passes them
 * to the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogBargainDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvBargain;

  /**
   * Receives views already located in the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the Impl passes 0.
   */
  public DialogBargainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout layoutContent, RecyclerView rvBargain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.rvBargain = rvBargain;
  }

  @NonNull
  public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBargainDetailBinding>inflateInternal(inflater, R.layout.dialog_bargain_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<DialogBargainDetailBinding>inflateInternal(inflater, R.layout.dialog_bargain_detail, null, false, component);
  }

  public static DialogBargainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBargainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the data-binding mapper create the matching Impl for view, whose
    // tree must have the ids that layout declares for the view lookups to succeed.
    return (DialogBargainDetailBinding)bind(component, view, R.layout.dialog_bargain_detail);
  }
}
