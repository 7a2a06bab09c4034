/*
 * Typed holder for the recycler view and SmartRefreshLayout in the fragment_new_game_start layout,
 * assigned once by a subclass constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each cast to
 * this type.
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

public abstract class FragmentNewGameStartBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout in the argument order; ViewDataBinding receives the
     * component, root and localFieldCount first.
     */
    public FragmentNewGameStartBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks up the default component, then inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Fills in the default component and keeps the caller's container and attach choice.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The downcast throws ClassCastException if the generated binding for this layout does not
        // extend this class.
        return (FragmentNewGameStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_start, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentNewGameStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_start, null, false, bindingComponent);
    }

    public static FragmentNewGameStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewGameStartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding of an existing view by layout id; the view should be an inflated
        // fragment_new_game_start root.
        return (FragmentNewGameStartBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_new_game_start);
    }
}
