/*
 * Base type for the voucher dialog binding, holding final references to its button, two texts,
 * close image, list, second image and image container. The static inflate and bindView overloads
 * resolve R.layout.dialog_new_recurring_user. The shorter forms add DataBindingUtil's default
 * component and delegate to the deprecated forms, which call inflateInternal or bind. The concrete
 * subclass looks the views up and passes them in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 老玩家回归派送优惠券
 */
public abstract class NewRecurringUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoVoucher;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView relativeRecurring;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores each view as it is passed in. _localFieldCount goes on to ViewDataBinding, which sizes
   * its observable-field tracking from it.
   */
  public NewRecurringUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoVoucher, TextView contentTv, ImageView ivClose, RecyclerView recyclerView,
      ImageView relativeRecurring, RelativeLayout rlImg, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoVoucher = btnGoVoucher;
    this.contentTv = contentTv;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.relativeRecurring = relativeRecurring;
    this.rlImg = rlImg;
    this.titleTv = titleTv;
  }

  @NonNull
  public static NewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRecurringUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<NewRecurringUserBinding>inflateInternal(inflater, R.layout.dialog_new_recurring_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRecurringUserBinding>inflateInternal(inflater, R.layout.dialog_new_recurring_user, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_new_recurring_user, because bind picks the binding by that
   * layout id.
   */
  public static NewRecurringUserBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRecurringUserBinding bindView(@NonNull View view, @Nullable Object component) {
    return (NewRecurringUserBinding)bind(component, view, R.layout.dialog_new_recurring_user);
  }
}
