/*
 * Gives typed access to the list and refresh container of the fragment_single_new_product layout,
 * and creates or attaches that layout. The inflate overloads that take no component add
 * DataBindingUtil's default component and pass through to ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view that is already inflated. The two final view fields are fixed when a
 * concrete subclass calls the constructor.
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

public abstract class FragmentSingleNewProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Reached only through a subclass. The base class receives component, root and local field count
   * first, and then the two views are stored.
   */
  public FragmentSingleNewProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the component overload below passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout goes through inflateInternal with
    // R.layout.fragment_single_new_product; when attachToRoot is true, the hierarchy is added to
    // root.
    return ViewDataBinding.<FragmentSingleNewProductBinding>inflateInternal(inflater, R.layout.fragment_single_new_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the call above with root fixed to null and attachToRoot to false, so the caller must
    // attach the returned root view itself.
    return ViewDataBinding.<FragmentSingleNewProductBinding>inflateInternal(inflater, R.layout.fragment_single_new_product, null, false, component);
  }

  public static FragmentSingleNewProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleNewProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type; the layout id passed must match the layout the
    // view came from.
    return (FragmentSingleNewProductBinding)bind(component, view, R.layout.fragment_single_new_product);
  }
}
