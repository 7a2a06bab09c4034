/*
 * Binds the fragment_already_sold layout to an AlreadySoldViewModel and holds final references to
 * its RecyclerView, SmartRefreshLayout and two TextViews. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Each casts
 * the result to this abstract type, so the concrete subclass mapped to the layout supplies
 * setViewModel and the rebind logic. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accounttransaction.viewmodel.AlreadySoldViewModel;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AlreadySoldBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    /**
     * Written only by the subclass's setViewModel, so it stays null until a model is set;
     * getViewModel just returns it.
     */
    @Bindable
    public AlreadySoldViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register
     * listeners in; the view arguments arrive already resolved from the inflated layout.
     */
    public AlreadySoldBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView tvPrimary, TextView tvSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    public abstract void setViewModel(@Nullable AlreadySoldViewModel viewModel);

    @Nullable
    public AlreadySoldViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AlreadySoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, following LayoutInflater
        // semantics.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlreadySoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (AlreadySoldBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_already_sold, root, attachToRoot,
                        component);
    }

    @NonNull
    public static AlreadySoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlreadySoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout is neither attached
        // nor given parent layout params.
        return (AlreadySoldBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_already_sold, null, false,
                        component);
    }

    public static AlreadySoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid cyclic dependencies.
     */
    @Deprecated
    public static AlreadySoldBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of a fragment_already_sold layout so that the cast to
        // this type holds.
        return (AlreadySoldBinding) ViewDataBinding.bind(component, view, R.layout.fragment_already_sold);
    }
}
