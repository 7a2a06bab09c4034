/*
 * Gives typed access to the views of the bm_fragment_download_manager layout, which here is a
 * single RecyclerView. The static inflate methods create the view tree and its binding in one
 * step. The bind methods attach a binding to a view tree that already exists. Both paths pass the
 * layout id to ViewDataBinding, which creates the binding for that layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DownloadManagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses call this once the views are found. The RecyclerView is stored in a final field,
     * so callers can reach it without another lookup.
     */
    public DownloadManagerFragmentBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DownloadManagerFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadManagerFragmentBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadManagerFragmentBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used to build the layout parameters of the inflated tree, and when attachToRoot
        // is true it also becomes the tree's parent.
        return ViewDataBinding.<DownloadManagerFragmentBinding>inflateInternal(inflater, R.layout.bm_fragment_download_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DownloadManagerFragmentBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back unattached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<DownloadManagerFragmentBinding>inflateInternal(inflater, R.layout.bm_fragment_download_manager, null, false, component);
    }

    public static DownloadManagerFragmentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadManagerFragmentBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding ViewDataBinding returns for this layout id is of this
        // type.
        return (DownloadManagerFragmentBinding)ViewDataBinding.bind(component, view, R.layout.bm_fragment_download_manager);
    }
}
