/*
 * Base type for the VIP customer-service dialog binding, holding final references to eleven views,
 * among them QQ and WeChat contact and copy texts, a list and a close image. The static inflate
 * overloads build it from R.layout.dialog_new_vip_customer_service, and bindView attaches it to a
 * view that is already inflated. The forms without a component use DataBindingUtil's default one
 * and forward to the deprecated forms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 新版vip客服
 */
public abstract class NewVipCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivHeadBg;

  @NonNull
  public final LinearLayout llVipCustomerService;

  @NonNull
  public final RecyclerView rvRecycleview;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvCopyWeixin;

  @NonNull
  public final AppCompatTextView tvQqContact;

  @NonNull
  public final TextView tvSeeReward;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWechatContact;

  /**
   * The constructor only stores the views, so the subclass must pass them in this parameter order.
   * Three of the text parameters take AppCompatTextView and four take plain TextView.
   */
  public NewVipCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCloseDialog, AppCompatImageView ivHeadBg,
      LinearLayout llVipCustomerService, RecyclerView rvRecycleview, AppCompatTextView tvContent,
      TextView tvCopyQq, TextView tvCopyWeixin, AppCompatTextView tvQqContact, TextView tvSeeReward,
      AppCompatTextView tvTitle, TextView tvWechatContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.ivHeadBg = ivHeadBg;
    this.llVipCustomerService = llVipCustomerService;
    this.rvRecycleview = rvRecycleview;
    this.tvContent = tvContent;
    this.tvCopyQq = tvCopyQq;
    this.tvCopyWeixin = tvCopyWeixin;
    this.tvQqContact = tvQqContact;
    this.tvSeeReward = tvSeeReward;
    this.tvTitle = tvTitle;
    this.tvWechatContact = tvWechatContact;
  }

  /**
   * When root is given and attachToRoot is false, root only lends layout parameters to the
   * inflated root view.
   */
  @NonNull
  public static NewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal returns the binding registered for the layout id, cast to this type, and hands
   * component to that binding.
   */
  @NonNull
  @Deprecated
  public static NewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as passing a null parent and false, so the dialog's root gets no parent
    // layout parameters.
    return ViewDataBinding.<NewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, null, false, component);
  }

  /**
   * Expects a view from dialog_new_vip_customer_service, because bind selects the binding by that
   * layout id.
   */
  public static NewVipCustomerServiceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewVipCustomerServiceBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (NewVipCustomerServiceBinding)bind(component, view, R.layout.dialog_new_vip_customer_service);
  }
}
