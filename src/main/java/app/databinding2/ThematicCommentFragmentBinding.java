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

/**
 * Abstract base for the thematic_comment_fragment layout, holding its RecyclerView and
 * SmartRefreshLayout as final fields set once by the constructor. The static inflate and bind
 * methods without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call the ViewDataBinding helpers with this layout's id and cast the
 * result to this type.
 */
public abstract class ThematicCommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ThematicCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ThematicCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.thematic_comment_fragment, null, false, component);
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThematicCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.thematic_comment_fragment, root, attachToRoot, component);
  }

  public static ThematicCommentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThematicCommentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the view must come from thematic_comment_fragment for the
    // cast to this type to hold.
    return (ThematicCommentFragmentBinding)bind(component, view, R.layout.thematic_comment_fragment);
  }
}
