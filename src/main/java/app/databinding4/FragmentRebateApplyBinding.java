/*
 * Binds the rebate-application fragment layout, which has three parts. The header is itself a
 * SingleGameApplicationBinding for an included layout. Below it are a RecyclerView and the
 * SmartRefreshLayout around it. The inflate and bind overloads all resolve through ViewDataBinding
 * with fragment_rebate_apply, and they fill in the default component when none is given.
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

public abstract class FragmentRebateApplyBinding extends ViewDataBinding {

    /**
     * A nested binding for the included header layout, so the header's views are reached through
     * that binding's own fields rather than by id.
     */
    @NonNull
    public final SingleGameApplicationBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Receives the header binding already built for the include, along with the two list views,
     * and stores them unchanged.
     */
    public FragmentRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SingleGameApplicationBinding header
    , RecyclerView recyclerView
    , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRebateApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_apply, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so placing the root in a container is
        // left to the caller.
        return (FragmentRebateApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_apply, null, false, component);
    }
    public static FragmentRebateApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRebateApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast yields this class's concrete subclass, because the layout id decides which
        // binding is created for the view.
        return (FragmentRebateApplyBinding)bind(component, view, R.layout.fragment_rebate_apply);
    }
}
