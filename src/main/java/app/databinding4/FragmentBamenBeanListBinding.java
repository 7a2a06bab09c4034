/*
 * Gives typed access to a list fragment layout made of a RecyclerView inside a SmartRefreshLayout.
 * All inflate overloads end in ViewDataBinding.inflateInternal with fragment_bamen_bean_list, and
 * all bind overloads end in the base bind with the same id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentBamenBeanListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Assigns the two views found in the inflated tree. Because the class is abstract, this
     * constructor runs only from a concrete subclass.
     */
    public FragmentBamenBeanListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentBamenBeanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBamenBeanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root layout params from that parent
        // but leaves it unattached, which is the usual form inside a fragment's onCreateView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBamenBeanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBamenBeanListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bamen_bean_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentBamenBeanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentBamenBeanListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bamen_bean_list, null, false, component);
    }
    public static FragmentBamenBeanListBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated instead of inflating a new one, so the
        // existing views are reused as they are.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBamenBeanListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBamenBeanListBinding)bind(component, view, R.layout.fragment_bamen_bean_list);
    }
}
