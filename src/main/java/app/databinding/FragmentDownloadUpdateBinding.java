/*
 * Gives typed access to the fragment_download_update layout: a Button, a plain View and a
 * RecyclerView. The static inflate methods create the view tree and its binding together, with or
 * without a parent. The bind methods create a binding for a tree inflated elsewhere. Each overload
 * without a component uses DataBindingUtil.getDefaultComponent() and forwards, so every path ends
 * in ViewDataBinding with one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDownloadUpdateBinding extends ViewDataBinding {
    @NonNull
    public final Button ignoreButton;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters follow the field order, which differs from the slot order in the subclass,
     * where the button sits in slot 3.
     */
    public FragmentDownloadUpdateBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            Button ignoreButton,
            View emptyView,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ignoreButton = ignoreButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDownloadUpdateBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadUpdateBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadUpdateBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, attachToRoot has no parent to attach to, and the tree is returned
        // without parent layout parameters.
        return ViewDataBinding.<FragmentDownloadUpdateBinding>inflateInternal(inflater, R.layout.fragment_download_update, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadUpdateBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDownloadUpdateBinding>inflateInternal(inflater, R.layout.fragment_download_update, null, false, component);
    }

    public static FragmentDownloadUpdateBinding bindView(@NonNull View view) {
        // Uses the default component, like the inflate overloads that take none.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadUpdateBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentDownloadUpdateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_download_update);
    }
}
