/*
 * Abstract binding for a dialog layout with an image, a height-capped list, a title, a confirm
 * text and a divider view, with no variables. Callers get an instance through inflate or bind,
 * each of which passes the dialog_gift_cdk resource to the data binding library, with the default
 * component filled in when none is given. The constructor stores the views a concrete subclass
 * passes in.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class GiftCdkDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cdkImage;

  @NonNull
  public final MaxHeightRecyclerView cdkList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  /**
   * Typed as a plain View because only its presence and layout matter to the binding.
   */
  @NonNull
  public final View divider;

  public GiftCdkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cdkImage, MaxHeightRecyclerView cdkList, TextView titleText, TextView confirmText,
      View divider) {
    // Hands the library base the component, root and observed-field count before the view
    // references are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdkImage = cdkImage;
    this.cdkList = cdkList;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.divider = divider;
  }

  @NonNull
  public static GiftCdkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; a non-null root also provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static GiftCdkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library producing the binding generated for dialog_gift_cdk.
    return ((GiftCdkDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_cdk, root, attachToRoot, component));
  }

  @NonNull
  public static GiftCdkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static GiftCdkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a container, the inflated root is left detached and has no parent layout params.
    return ((GiftCdkDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_cdk, null, false, component));
  }

  public static GiftCdkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static GiftCdkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_gift_cdk, or the cast to this type does not hold.
    return (GiftCdkDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_gift_cdk);
  }
}
