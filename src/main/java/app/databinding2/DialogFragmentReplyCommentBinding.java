/*
 * Gives typed access to the reply-comment dialog layout: the photo picker result view, the reply
 * text input, the close image and the send button. Static factories inflate or bind
 * R.layout.dialog_fragment_reply_comment through ViewDataBinding. Overloads without a component
 * fall back to DataBindingUtil's default component, and every variant returns this abstract type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class DialogFragmentReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MultiPickResultView photoSelector;

  @NonNull
  public final AppCompatEditText replyInput;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * The parameter order (photo selector, input, close, send) differs from the field order. Views
   * are assigned by position, so callers must keep this sequence.
   */
  public DialogFragmentReplyCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiPickResultView photoSelector, AppCompatEditText replyInput,
      AppCompatImageView closeButton, AppCompatButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoSelector = photoSelector;
    this.replyInput = replyInput;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
  }

  @NonNull
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The dialog code is responsible for showing
    // the returned root.
    return ViewDataBinding.<DialogFragmentReplyCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, null, false, component);
  }

  @NonNull
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<DialogFragmentReplyCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, root, attachToRoot, component);
  }

  public static DialogFragmentReplyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentReplyCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_fragment_reply_comment.
    return (DialogFragmentReplyCommentBinding)bind(component, view, R.layout.dialog_fragment_reply_comment);
  }
}
