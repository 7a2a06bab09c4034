/*
 * Exposes sixteen views of the activity_post_comment layout as final fields that are filled once
 * at construction. The static factories either inflate that layout afresh or attach to an existing
 * root view. In both cases they hand the layout id to ViewDataBinding and cast the returned
 * binding. Methods without a component parameter read DataBindingUtil.getDefaultComponent() at
 * call time, so whichever component is registered as default at that moment is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

public abstract class ActivityPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final MultiPickResultView pickResultView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final PLEditText editText;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  public ActivityPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Banner banner, AppCompatImageView imageView,
      LinearLayoutCompat layout1, LinearLayoutCompat layout2, MultiPickResultView pickResultView,
      AppCompatButton button, PLEditText editText, AndRatingBar ratingBar,
      RelativeLayout relativeLayout, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6) {
    // Each argument is copied into the final field of the same name after super has taken the root
    // view and binding component. Nothing here checks for null, so the NonNull promise on the
    // fields depends on the caller supplying every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.pickResultView = pickResultView;
    this.button = button;
    this.editText = editText;
    this.ratingBar = ratingBar;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it uses no parent, does not attach and takes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal returns for activity_post_comment. The four-argument
    // form is where root and attachToRoot actually reach the inflater.
    return (ActivityPostCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPostCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_comment, null, false, component);
  }

  public static ActivityPostCommentBinding bind(@NonNull View view) {
    // Use this when the view tree was already inflated elsewhere and only the typed references are
    // needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCommentBinding bind(@NonNull View view, @Nullable Object component)
  {
    // component is passed first, ahead of the view, which matches the parameter order of
    // ViewDataBinding.bind.
    return (ActivityPostCommentBinding)ViewDataBinding.bind(component, view, R.layout.activity_post_comment);
  }
}
