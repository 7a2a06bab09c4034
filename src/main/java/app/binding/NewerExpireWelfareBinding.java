/*
 * Base type for the expiry welfare dialog binding, holding its close image, main image and root
 * RelativeLayout. Here rootLayout is a base-class field filled in through the constructor. The
 * inflate and bindView overloads target R.layout.dialog_newer_expire_welfare, and the forms
 * without a component use DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 新人到期福利弹框
 */
public abstract class NewerExpireWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNewbieExpireWelfare;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * rootLayout must be the layout's root view itself, because the subclass reads it from slot 0 of
   * the mapped views.
   */
  public NewerExpireWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivNewbieExpireWelfare, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivNewbieExpireWelfare = ivNewbieExpireWelfare;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static NewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns its binding cast to this type, while root and
   * attachToRoot act as they do in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static NewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewerExpireWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_expire_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewerExpireWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_expire_welfare, null, false, component);
  }

  /**
   * Expects a view from dialog_newer_expire_welfare, because bind chooses the binding by that
   * layout id.
   */
  public static NewerExpireWelfareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewerExpireWelfareBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (NewerExpireWelfareBinding)bind(component, view, R.layout.dialog_newer_expire_welfare);
  }
}
