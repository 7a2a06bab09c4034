/*
 * Gives typed access to the two views of the dialog_ad_reward layout, a text view and an image
 * view, held as final fields set once in the constructor. The static inflate overloads all end in
 * the versions that take a binding component. Calls without a component pass DataBindingUtil's
 * default one, and calls without a parent inflate with a null root and attachToRoot false, so the
 * result is not attached anywhere. The bind overloads wrap a view already inflated from
 * dialog_ad_reward instead of inflating a new one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView rewardImage;

  /**
   * The parameters put rewardImage before contentText, the reverse of the field order. A caller
   * passing views by position must follow this signature, not the field list.
   */
  public AdRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rewardImage, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.rewardImage = rewardImage;
  }

  @NonNull
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdRewardDialogBinding>inflateInternal(inflater, R.layout.dialog_ad_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdRewardDialogBinding>inflateInternal(inflater, R.layout.dialog_ad_reward, null, false, component);
  }

  public static AdRewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdRewardDialogBinding)bind(component, view, R.layout.dialog_ad_reward);
  }
}
