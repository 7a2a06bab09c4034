/*
 * Holds the RecyclerView and the SmartRefreshLayout of the fragment_mine layout, which a subclass
 * supplies through the constructor. The bind overloads wrap a root that is already inflated, and
 * the inflate overloads create the layout. All of them reach ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_mine and use DataBindingUtil.getDefaultComponent() when
 * no component is passed. No bindable variables are declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The RecyclerView comes first and the refresh layout second. RefreshRecyclerBindingImpl
     * passes its root view itself as refreshLayout.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentMineBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent
        ) {
      return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent false, the parent only supplies the layout params for the root. With
      // true, the root is also added to the parent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent,
          @Nullable Object bindingComponent) {
      return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object bindingComponent) {
      return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
}
