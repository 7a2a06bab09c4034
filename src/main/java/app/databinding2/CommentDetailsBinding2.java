/*
 * Abstract binding for the activity_comment_details layout. It exposes the action bar, the comment
 * RecyclerView, the refresh layout and the binding of an included layout as final fields, plus a
 * bindable CommentDetailsVM whose setter is supplied by a subclass. The static inflateView methods
 * inflate the layout, and bindView attaches to a view that is already inflated. Each shorter
 * overload passes DataBindingUtil's default component to the deprecated overload that takes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentDetailsVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 评论详情
 */
public abstract class CommentDetailsBinding2 extends ViewDataBinding {

    /**
     * Null until a value is set; getCommentEntity returns it unchanged.
     */
    @Bindable
    public CommentDetailsVM commentEntity;

    /**
     * Stores the views handed in by the concrete subclass. The int i goes to ViewDataBinding as
     * the number of observable local fields.
     */
    public CommentDetailsBinding2(Object obj, View view, int i, BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, IncludeCommentReplyBottomBinding includeCommentReplyBottomBinding) {
        super(obj, view, i);
        this.actionBar=bamenActionBar;
        this.commentList=recyclerView;
        this.refreshLayout=smartRefreshLayout;
        // emptyState holds an IncludeCommentReplyBottomBinding rather than a View, so the views
        // inside that included layout are reached through it.
        this.emptyState=includeCommentReplyBottomBinding;
    }

    @Nullable
    public CommentDetailsVM getCommentEntity() {
        return commentEntity;
    }

    public abstract void setCommentEntity(@Nullable CommentDetailsVM commentEntity);
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final IncludeCommentReplyBottomBinding emptyState;
    @NonNull
    public static CommentDetailsBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload below, so the view is inflated with no parent and is
        // not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDetailsBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in only the default component; root and attachToRoot pass through unchanged.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentDetailsBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is false, root only supplies layout parameters and the inflated view
      // stays detached; when it is true, the view is added to root.
      return (CommentDetailsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_details, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CommentDetailsBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Same as the four-argument form with root null and attachToRoot false.
      return (CommentDetailsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_details, null, false, component);
    }
    public static CommentDetailsBinding2 bindView(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentDetailsBinding2 bindView(@NonNull View view,
      @Nullable Object component) {
      // Wraps a view already inflated from activity_comment_details instead of inflating a new
      // one.
      return (CommentDetailsBinding2)ViewDataBinding.bind(component, view, R.layout.activity_comment_details);
    }}
