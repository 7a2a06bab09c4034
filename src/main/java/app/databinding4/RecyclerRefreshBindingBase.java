/*
 * Abstract base binding for the fragment_eight_gate_coins_details layout, which exposes a
 * RecyclerView and a SmartRefreshLayout. The static bind and inflate helpers create the concrete
 * binding through ViewDataBinding and cast it to this type. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The int i is the observed-field count passed to ViewDataBinding. Both views come already
     * resolved from the subclass.
     */
    public RecyclerRefreshBindingBase(Object c, View r, int i, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(c, r, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RecyclerRefreshBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerRefreshBindingBase bind(@NonNull View view, @Nullable Object c) {
        // The view must be inflated from fragment_eight_gate_coins_details for the returned
        // binding to cast to this type.
        return (RecyclerRefreshBindingBase) ViewDataBinding.bind(c, view, R.layout.fragment_eight_gate_coins_details);
    }

    @NonNull
    public static RecyclerRefreshBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerRefreshBindingBase inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; only a true attachToRoot adds the view to
        // root.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshBindingBase inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object c) {
        return (RecyclerRefreshBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eight_gate_coins_details, root, attachToRoot, c);
    }

    @Deprecated
    @NonNull
    public static RecyclerRefreshBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object c) {
        // Inflates detached with no parent; the caller must attach the root view, for example by
        // returning it from a fragment.
        return (RecyclerRefreshBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eight_gate_coins_details, null, false, c);
    }
}
