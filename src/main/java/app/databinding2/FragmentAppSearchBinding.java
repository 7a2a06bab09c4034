/*
 * Abstract binding for the fragment_app_search screen that pairs its views with a bindable
 * AppSearchVM. A subclass captures the views in the constructor and implements setModel, and
 * getModel reads back whatever that setter has stored in mModel. The static inflate and bind
 * overloads resolve a binding component and cast what ViewDataBinding returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import appcenter.vm.search.AppSearchVM;

/**
 * Base binding for R.layout.fragment_app_search, with an AppSearchVM variable and a back image,
 * refresh layout, search root, list and search text.
 */
public abstract class FragmentAppSearchBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public AppSearchVM mModel;
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout searchRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textSearch;

    /**
     * Views are stored in the order given; no two of the five share a type, so swapping two
     * arguments fails to compile.
     */
    public FragmentAppSearchBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageBack
            , SmartRefreshLayout refreshLayout
            , RelativeLayout searchRoot
            , RecyclerView recyclerView
            , AppCompatTextView textSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.refreshLayout = refreshLayout;
        this.searchRoot = searchRoot;
        this.recyclerView = recyclerView;
        this.textSearch = textSearch;
    }

    @NonNull
    public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding generated for fragment_app_search extends this
        // class.
        return (FragmentAppSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_search, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentAppSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_search, null, false, bindingComponent);
    }

    public static FragmentAppSearchBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAppSearchBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_search);
    }

    /**
     * Accepts null; the base class neither stores the value nor triggers a rebind, leaving both to
     * the implementing subclass.
     */
    public abstract void setModel(@Nullable AppSearchVM model);

    @Nullable
    public AppSearchVM getModel() {
        // Null until a subclass writes mModel, since Java initialises object fields to null.
        return mModel;
    }
}
