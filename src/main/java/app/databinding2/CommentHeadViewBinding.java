/*
 * Gives typed access to the views of the comment_head_view layout, including a Banner, fourteen
 * AppCompatTextViews and a nested CommentHeaderBinding for an included layout. It declares no
 * bindable property, so it only exposes views. Instances come from the static bind and inflate
 * methods, which pass the layout id to ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;

public abstract class CommentHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A binding object, not a view; the included header's views are read through its own fields.
   */
  @NonNull
  public final CommentHeaderBinding infoInclude;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * The text fields are declared in text order (text1, text10 to text14, then text2 to text9), but
   * the constructor takes them as text1 through text14.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final View view192;

  /**
   * Takes the text views in numeric order, so arguments must match this list rather than the field
   * declarations. All fourteen share one type, so a wrong order compiles and silently swaps
   * labels.
   */
  public CommentHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout constraintLayout, CommentHeaderBinding infoInclude,
      LinearLayoutCompat linearLayout, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
      AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8,
      AppCompatTextView text9, AppCompatTextView text10, AppCompatTextView text11,
      AppCompatTextView text12, AppCompatTextView text13, AppCompatTextView text14, View view192) {
    // Hands the component, root view and observed-field count to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.infoInclude = infoInclude;
    this.linearLayout = linearLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.view192 = view192;
  }

  /**
   * Wraps an already inflated comment_head_view tree using the default component.
   */
  public static CommentHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding resolved for the view is not of this
    // class.
    return (CommentHeadViewBinding) ViewDataBinding.bind(component, view, R.layout.comment_head_view);
  }

  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout params; when true and root is non-null,
   * the new tree is added to it.
   */
  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentHeadViewBinding>inflateInternal(inflater, R.layout.comment_head_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply to the returned root.
    return ViewDataBinding.<CommentHeadViewBinding>inflateInternal(inflater, R.layout.comment_head_view, null, false, component);
  }
}
