/*
 * Gives typed access to the three views of the include_comment_reply_bottom layout: a
 * ConstraintLayout, an AppCompatImageView and an AppCompatTextView. It carries no model. Instances
 * come from the static bind and inflate methods, which route the fixed layout id through
 * ViewDataBinding. They use DataBindingUtil's default component unless a component is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeCommentReplyBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout59;

  @NonNull
  public final AppCompatImageView imageView118;

  @NonNull
  public final AppCompatTextView textView379;

  /**
   * Parameters follow the field order; each is stored as passed, without a null check.
   */
  public IncludeCommentReplyBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout59, AppCompatImageView imageView118,
      AppCompatTextView textView379) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout59 = constraintLayout59;
    this.imageView118 = imageView118;
    this.textView379 = textView379;
  }

  public static IncludeCommentReplyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the one-argument bind calls it with the default.
   */
  @Deprecated
  public static IncludeCommentReplyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCommentReplyBottomBinding) ViewDataBinding.bind(component, view, R.layout.include_comment_reply_bottom);
  }

  @NonNull
  public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the parent and false to get the parent's layout params without adding the view, or true
   * with a non-null parent to add it at once.
   */
  @NonNull
  public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommentReplyBottomBinding>inflateInternal(inflater, R.layout.include_comment_reply_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root has no parent and the caller adds it.
    return ViewDataBinding.<IncludeCommentReplyBottomBinding>inflateInternal(inflater, R.layout.include_comment_reply_bottom, null, false, component);
  }
}
