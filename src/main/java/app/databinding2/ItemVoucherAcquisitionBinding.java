/*
 * Exposes the views of the item_voucher_acquisition layout as public final fields and holds one
 * bindable variable, an AppExclusivesBean. The constructor stores the views. The static inflate
 * and bind overloads get a binding for that layout through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the non-deprecated ones use DataBindingUtil.getDefaultComponent(). The
 * bean is read through getExclusivesBean, while setting it is left abstract for a concrete
 * subclass to implement.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

public abstract class ItemVoucherAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final FrameLayout frameRight;

  /**
   * Backing field for the exclusivesBean variable; it is null until a subclass assigns it, for
   * example in setExclusivesBean.
   */
  @Bindable
  public AppExclusivesBean mExclusivesBean;

  /**
   * Views arrive in the same order as the fields are declared, from rootLayout to frameRight,
   * seventeen in all.
   */
  public ItemVoucherAcquisitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView icon, TextView title,
      ImageView iconBadge, TextView tvSubtitle, TextView tvDesc, TextView tvTag, TextView tvPrice,
      TextView tvCount, TextView tvStatus, View dividerTop, View dividerMiddle, View dividerBottom,
      LinearLayout layoutActions, FrameLayout frameLeft, TextView tvAction,
      FrameLayout frameRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
    this.iconBadge = iconBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvPrice = tvPrice;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.layoutActions = layoutActions;
    this.frameLeft = frameLeft;
    this.tvAction = tvAction;
    this.frameRight = frameRight;
  }

  @NonNull
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view, as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, null, false, component);
  }

  public static ItemVoucherAcquisitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherAcquisitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_voucher_acquisition layout.
    return (ItemVoucherAcquisitionBinding)bind(component, view, R.layout.item_voucher_acquisition);
  }

  @Nullable
  public AppExclusivesBean getExclusivesBean() {
    // Returns whatever was last stored in mExclusivesBean, which is null before any set.
    return mExclusivesBean;
  }

  /**
   * Each implementation decides how the bean is stored and whether a rebind is requested; the
   * parameter is allowed to be null.
   */
  public abstract void setExclusivesBean(@Nullable AppExclusivesBean exclusivesBean);
}
