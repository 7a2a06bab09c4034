/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the
 * fragment_play_online_comment layout, with no model property. Instances are obtained through the
 * static bind or inflate methods. The short overloads supply DataBindingUtil's default component,
 * and the deprecated ones hand the fixed layout id to ViewDataBinding.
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

public abstract class PlayOnlineCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views are stored as given, after ViewDataBinding has taken the root and observed-field
   * count.
   */
  public PlayOnlineCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree.
   */
  public static PlayOnlineCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayOnlineCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the resolved binding is not of this class.
    return (PlayOnlineCommentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_play_online_comment);
  }

  @NonNull
  public static PlayOnlineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayOnlineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the tree to root; false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayOnlineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayOnlineCommentBinding>inflateInternal(inflater, R.layout.fragment_play_online_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayOnlineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayOnlineCommentBinding>inflateInternal(inflater, R.layout.fragment_play_online_comment, null, false, component);
  }
}
