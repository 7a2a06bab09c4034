/*
 * Declares the abstract binding for the comment header layout. It holds five nested bindings for
 * included layouts, the header, content and footer containers and two text views, all fixed at
 * construction. Callers get an instance either by binding an existing view or by inflating
 * R.layout.view_comment_header. The convenience overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take an explicit one. The class only
 * stores references and adds no variables or binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class CommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ItemScoreFiveProgressBinding commentUser;

  @NonNull
  public final ItemScoreFourProgressBinding commentContent;

  @NonNull
  public final ItemScoreProgressBinding commentImage;

  @NonNull
  public final ScoreThreeProgressBinding commentStats;

  @NonNull
  public final ScoreTwoProgressBinding commentAction;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Takes every view and nested binding already resolved. The parameter headerLayoutView is stored
   * as headerLayout, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public CommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemScoreFiveProgressBinding commentUser, ItemScoreFourProgressBinding commentContent,
      ItemScoreProgressBinding commentImage, ScoreThreeProgressBinding commentStats,
      ScoreTwoProgressBinding commentAction, LinearLayoutCompat headerLayoutView,
      RelativeLayout contentLayout, LinearLayoutCompat footerLayout, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentUser = commentUser;
    this.commentContent = commentContent;
    this.commentImage = commentImage;
    this.commentStats = commentStats;
    this.commentAction = commentAction;
    this.headerLayout = headerLayoutView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static CommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding by the layout id given here, and the result is cast to this
    // type.
    return (CommentHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_comment_header);
  }

  @NonNull
  public static CommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommentHeaderBinding)ViewDataBinding.<CommentHeaderBinding>inflateInternal(inflater, R.layout.view_comment_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root gets no LayoutParams from a
    // parent and must be attached by the caller.
    return (CommentHeaderBinding)ViewDataBinding.<CommentHeaderBinding>inflateInternal(inflater, R.layout.view_comment_header, null, false, component);
  }
}
