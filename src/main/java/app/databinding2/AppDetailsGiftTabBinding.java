/*
 * Gives typed access to the views of the fragment_app_details_gift_tab layout and holds an
 * optional GiftTabViewModel for its bindings. Instances come from the static bind and inflate
 * methods, which resolve the layout id through ViewDataBinding. They use DataBindingUtil's default
 * component unless one is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.GiftTabViewModel;
import com.torvenix.pellanix.appcenter.R;

public abstract class AppDetailsGiftTabBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView11;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @Bindable
  public GiftTabViewModel mViewModel;

  /**
   * The parameter order differs from the field order: imageView comes after the three
   * LinearLayouts here, so callers must follow this list, not the declarations. With seven
   * TextViews in a row, a swap would still compile and bind the wrong text.
   */
  public AppDetailsGiftTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView11, FrameLayout frameLayout, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView11 = cardView11;
    this.frameLayout = frameLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.imageView = imageView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Abstract; a concrete subclass defines what assigning a model, or null, does to the views.
   */
  public abstract void setViewModel(@Nullable GiftTabViewModel viewModel);

  @Nullable
  public GiftTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds an existing view tree from this layout rather than inflating a new one.
   */
  public static AppDetailsGiftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailsGiftTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view's layout is fragment_app_details_gift_tab; a binding of another class makes
    // the cast throw ClassCastException.
    return (AppDetailsGiftTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_details_gift_tab);
  }

  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the container only supplies layout params, and the returned root is
   * not yet added to it.
   */
  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppDetailsGiftTabBinding>inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, which is where the one-argument inflate leads.
    return ViewDataBinding.<AppDetailsGiftTabBinding>inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, null, false, component);
  }
}
