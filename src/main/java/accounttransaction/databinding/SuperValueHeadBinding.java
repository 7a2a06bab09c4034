/*
 * Gives typed access to the views of the super_value_head layout: two image views, header,
 * container and footer layouts, a RecyclerView and five text views, eleven in all. Static
 * factories inflate that layout or attach to an existing view from it. The overloads without a
 * component take DataBindingUtil's default component and forward to those that accept one. The
 * concrete binding resolves the views and passes them to the constructor.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class SuperValueHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvValues;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvBottom;

  /**
   * The eleven view parameters are positional; because several share a type, such as the three
   * LinearLayoutCompat and five AppCompatTextView arguments, swapping two at a call site still
   * compiles but points fields at the wrong views.
   */
  public SuperValueHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, LinearLayoutCompat llHeader, AppCompatTextView tvHeaderTitle,
      AppCompatImageView ivIcon, RecyclerView rvValues, LinearLayoutCompat llContainer,
      LinearLayoutCompat llFooter, AppCompatTextView tvLeft, AppCompatTextView tvCenter,
      AppCompatTextView tvRight, AppCompatTextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.tvHeaderTitle = tvHeaderTitle;
    this.ivIcon = ivIcon;
    this.rvValues = rvValues;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
    this.tvBottom = tvBottom;
  }

  @NonNull
  public static SuperValueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperValueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant, always with
    // R.layout.super_value_head.
    return ViewDataBinding.<SuperValueHeadBinding>inflateInternal(inflater, R.layout.super_value_head, root, attachToRoot, component);
  }

  @NonNull
  public static SuperValueHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperValueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<SuperValueHeadBinding>inflateInternal(inflater, R.layout.super_value_head, null, false, component);
  }

  public static SuperValueHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperValueHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows from passing this class's layout id to ViewDataBinding.bind.
    return (SuperValueHeadBinding)bind(component, view, R.layout.super_value_head);
  }
}
