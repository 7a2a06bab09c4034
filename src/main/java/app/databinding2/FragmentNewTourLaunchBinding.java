/*
 * A typed holder for the fragment_new_tour_launch layout, which has a RecyclerView and the
 * SmartRefreshLayout around it. The inflate and bind factories pass the fixed layout id and a
 * binding component, either the default or a given one, to ViewDataBinding and cast the result.
 * The constructor only stores the two views, and all behaviour is wired by the caller.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This is abstract. Every instance is the subclass made by the binding helpers for
 * fragment_new_tour_launch, and it has no bindable variable.
 */
public abstract class FragmentNewTourLaunchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvLaunch;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both views are stored exactly as given. Any adapter, layout manager or refresh listener must
     * be set on them afterwards.
     */
    public FragmentNewTourLaunchBinding(Object _bindingComponent, View _root,
                              int _localFieldCount,
                              RecyclerView rvLaunch,
                              SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLaunch = rvLaunch;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentNewTourLaunchBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and its own layout_ attributes are not
        // applied until a container adds it.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewTourLaunchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewTourLaunchBinding bindView(@NonNull View view) {
        // This works only on a root inflated from fragment_new_tour_launch, because the library
        // checks the layout by the view's tag.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewTourLaunchBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentNewTourLaunchBinding) bind(bindingComponent, view, R.layout.fragment_new_tour_launch);
    }

    @Deprecated
    @NonNull
    public static FragmentNewTourLaunchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding made for fragment_new_tour_launch extends this class.
        return (FragmentNewTourLaunchBinding) inflateInternal(inflater, R.layout.fragment_new_tour_launch, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNewTourLaunchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This equals the four-argument form with null and false.
        return (FragmentNewTourLaunchBinding) inflateInternal(inflater, R.layout.fragment_new_tour_launch, null, false, bindingComponent);
    }
}
