/*
 * Base type for the newcomer welfare dialog binding, holding thirteen views. These are paired left
 * and right fields of LinearLayout, RelativeLayout, RecyclerView, ImageView and TextView, plus a
 * centre text and a negative and a positive button. The inflate overloads produce it from
 * R.layout.dialog_newer_welfare, and bindView attaches it to a view that is already inflated. The
 * forms without a component pass DataBindingUtil's default one to the deprecated forms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 新人福利
 */
public abstract class NewerWelfareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivImageLeft;

  @NonNull
  public final ImageView ivImageRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  /**
   * The constructor only stores the views. Left and right pairs share types, so swapping two
   * arguments would still compile but assign the wrong side, and a subclass must follow this order
   * exactly.
   */
  public NewerWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, ImageView ivImageLeft, ImageView ivImageRight,
      LinearLayout llLeft, LinearLayout llRight, RecyclerView rvLeft, RecyclerView rvRight,
      RelativeLayout rlLeft, RelativeLayout rlRight, TextView tvLeft, TextView tvCenter,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  /**
   * With attachToRoot false and a root given, root only lends layout parameters to the inflated
   * root view.
   */
  @NonNull
  public static NewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static NewerWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for the layout id, cast to this type, and
    // passes component through to it.
    return ViewDataBinding.<NewerWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewerWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_welfare, null, false, component);
  }

  /**
   * Expects a view from dialog_newer_welfare, because bind chooses the binding by that layout id.
   * The default component is used.
   */
  public static NewerWelfareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewerWelfareBinding bindView(@NonNull View view, @Nullable Object component) {
    return (NewerWelfareBinding)bind(component, view, R.layout.dialog_newer_welfare);
  }
}
