/*
 * Gives typed access to the fragment_download_manager layout: a FrameLayout, a plain View and a
 * ListView. The inflate methods create the tree and its binding together, optionally under a
 * parent. The bind methods create a binding for a tree that was inflated elsewhere. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and forward to the ones that take
 * it, so every route reaches ViewDataBinding with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout emptyViewContainer;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ListView listView;

    /**
     * emptyView is typed as plain View, so callers get only View methods on it. The subclass
     * supplies all three views already cast.
     */
    public FragmentDownloadManagerBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            FrameLayout emptyViewContainer,
            View emptyView,
            ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewContainer = emptyViewContainer;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @NonNull
    public static FragmentDownloadManagerBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadManagerBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadManagerBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null parent with attachToRoot false still sizes the root through the parent's
        // layout parameters, but does not add the root to the parent.
        return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadManagerBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree comes back unattached, and the caller adds getRoot() to a parent itself.
        return ViewDataBinding.<FragmentDownloadManagerBinding>inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
    }

    public static FragmentDownloadManagerBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadManagerBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentDownloadManagerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_download_manager);
    }
}
