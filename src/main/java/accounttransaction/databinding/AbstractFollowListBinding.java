/*
 * Typed view holder for the fragment_follw_list layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the
 * library's bind call. The shorter overloads only add DataBindingUtil's default component. The
 * class is abstract, so the object actually returned is a concrete subclass that the data binding
 * runtime builds.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractFollowListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
     * it; both view references are stored once and never reassigned.
     */
    public AbstractFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static AbstractFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return AbstractFollowListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add it
        // to a container itself.
        return ViewDataBinding.<AbstractFollowListBinding>inflateInternal(inflater, R.layout.fragment_follw_list, null, false, component);
    }

    @NonNull
    public static AbstractFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AbstractFollowListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractFollowListBinding>inflateInternal(inflater, R.layout.fragment_follw_list, root, attachToRoot, component);
    }

    public static AbstractFollowListBinding bind(@NonNull View view) {
        return AbstractFollowListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractFollowListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AbstractFollowListBinding)bind(component, view, R.layout.fragment_follw_list);
    }
}
