/*
 * Exposes the recycler view and refresh layout of the fragment_classification_comment layout. It
 * creates instances by inflating that layout or by binding an existing view of it. The shorter
 * inflateLayout and bindView overloads add DataBindingUtil's default component and forward to the
 * variants that take a component. Those variants call the base class with the fixed layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentClassificationCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is recycler view, then refresh layout. Both are stored as given, and a
   * concrete subclass supplies them.
   */
  public FragmentClassificationCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClassificationCommentBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassificationCommentBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params for the new view.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassificationCommentBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((FragmentClassificationCommentBinding)inflateInternal(inflater, R.layout.fragment_classification_comment, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentClassificationCommentBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the caller must add the returned root view to a container
    // itself.
    return ((FragmentClassificationCommentBinding)inflateInternal(inflater, R.layout.fragment_classification_comment, null, false, component));
  }

  public static FragmentClassificationCommentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassificationCommentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClassificationCommentBinding)bind(component, view, R.layout.fragment_classification_comment);
  }
}
