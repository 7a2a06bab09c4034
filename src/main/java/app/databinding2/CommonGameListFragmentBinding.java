/*
 * Declares the binding type for fragment_common_game_list, which exposes a RecyclerView and a
 * SmartRefreshLayout. bindView attaches to an existing view tree, and inflateView creates one.
 * Each public convenience overload supplies DataBindingUtil.getDefaultComponent() and forwards to
 * a deprecated overload. That overload calls ViewDataBinding with
 * R.layout.fragment_common_game_list and casts the result to this class. Both views are fixed at
 * construction.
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

public abstract class CommonGameListFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public static CommonGameListFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonGameListFragmentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires that the binding registered for this layout id extend this class;
        // otherwise a ClassCastException is thrown here.
        return (CommonGameListFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_common_game_list);
    }

    @NonNull
    public static CommonGameListFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent argument, this ends in the two-argument deprecated form, which inflates
        // detached and without container layout parameters.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonGameListFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent are passed through unchanged; only the default component is
        // added.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGameListFragmentBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent,
                                                            @Nullable Object bindingComponent) {
        return (CommonGameListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommonGameListFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This behaves like the four-argument form with a null parent and attachToParent set to
        // false.
        return (CommonGameListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, null, false, bindingComponent);
    }

    /**
     * Nothing checks the views here, so the NonNull promise on both fields rests on the caller
     * passing non-null views in the order recycler, then refresh layout.
     */
    public CommonGameListFragmentBinding(Object bindingComponent, View root, int index,
                                         RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, index);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
