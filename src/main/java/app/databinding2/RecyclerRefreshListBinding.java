/*
 * Declares the binding for the fragment_my_gift_can_receive layout, which holds a recycler view
 * and a SmartRefreshLayout. A concrete subclass passes both views to the constructor, which keeps
 * them in final fields. The static bindView and inflateView overloads build the binding from an
 * existing view or by inflating the layout, with the default component or an explicit one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *
 * RecyclerView of my gift can receive
 */
public abstract class RecyclerRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views arrive as recyclerView, then refreshLayout. Their types differ, so a swapped call
     * would not compile.
     */
    public RecyclerRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RecyclerRefreshListBinding bindView(@NonNull View v) {
        // Uses the default component; the two-argument form is deprecated.
        return bindView(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerRefreshListBinding bindView(@NonNull View v,
                                                                   @Nullable Object component) {
        return (RecyclerRefreshListBinding)bind(component, v, R.layout.fragment_my_gift_can_receive);
    }

    @NonNull
    public static RecyclerRefreshListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerRefreshListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. The binding is returned
        // either way.
        return (RecyclerRefreshListBinding)inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshListBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the view is returned detached for the caller to
        // add.
        return (RecyclerRefreshListBinding)inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, null, false, component);
    }
}
