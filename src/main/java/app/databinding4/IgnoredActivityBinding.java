/*
 * Gives an abstract typed handle on the R.layout.activity_ignored layout: an action bar, an
 * included SingleGameApplicationBinding, a RecyclerView and a SmartRefreshLayout, all held in
 * final fields set by the constructor. The static inflate and bind overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those
 * pass R.layout.activity_ignored to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result to this type, so they rely on the binding built for that layout being a subclass
 * of this one.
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

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class IgnoredActivityBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SingleGameApplicationBinding includedLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * `_localFieldCount` tells ViewDataBinding how many observable fields the subclass watches.
     * The view references are stored once and never reassigned.
     */
    public IgnoredActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, SingleGameApplicationBinding includedLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the layout is inflated detached; the caller
        // adds the root view to a hierarchy.
        return (IgnoredActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ignored, null, false, component);
    }

    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the two-argument form, but layout parameters come from `root`, and the view is
        // attached when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IgnoredActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ignored, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already-inflated view; the view must have been inflated from
     * R.layout.activity_ignored.
     */
    public static IgnoredActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IgnoredActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding class from the layout id, and the cast
        // requires it to be this type.
        return (IgnoredActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ignored);
    }
}
