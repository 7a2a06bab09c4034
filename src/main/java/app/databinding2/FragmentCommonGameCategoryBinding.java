/*
 * Holds references to nineteen views of the fragment_common_game_category layout so that code can
 * reach them directly. Views of the same widget type are told apart by a numbered suffix. The
 * static inflate overloads create a fresh tree from the layout, and bind wraps an existing one.
 * All of them pass this layout's id to ViewDataBinding and cast the result, and the component-free
 * variants supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentCommonGameCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final LinearLayoutCompat layout3;

  @NonNull
  public final LinearLayoutCompat layout4;

  @NonNull
  public final LinearLayoutCompat layout5;

  @NonNull
  public final LinearLayoutCompat layout6;

  /**
   * Typed only as View, so callers must cast it before using any method specific to a widget.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public FragmentCommonGameCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout,
      HorizontalScrollView scrollView, AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4, LinearLayoutCompat layout1,
      LinearLayoutCompat layout2, LinearLayoutCompat layout3, LinearLayoutCompat layout4,
      LinearLayoutCompat layout5, LinearLayoutCompat layout6, View view, RecyclerView recyclerView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
    // The long positional parameter list must stay aligned with the fields. Arguments of the same
    // type, such as the six LinearLayoutCompat values, are told apart only by position, so
    // swapping two would bind the wrong views without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.view = view;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), because the two-argument overload passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a real root with attachToRoot false lets the layout parameters of the root element
    // be generated from root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // @Deprecated marks the overloads that take an explicit component. The non-deprecated ones
    // differ only in supplying the default component.
    return (FragmentCommonGameCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCommonGameCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_category, null, false, component);
  }

  public static FragmentCommonGameCategoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_common_game_category instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameCategoryBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (FragmentCommonGameCategoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_common_game_category);
  }
}
