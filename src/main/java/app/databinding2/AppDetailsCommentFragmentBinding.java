/*
 * Declares the binding type for fragment_app_details_comment, which exposes an ImageView, a
 * RecyclerView and a SmartRefreshLayout as final fields. bindView wraps an existing view tree, and
 * inflateView creates one. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result to this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AppDetailsCommentFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public static AppDetailsCommentFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDetailsCommentFragmentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the binding registered for this layout id extends this class;
        // otherwise a ClassCastException is thrown here.
        return (AppDetailsCommentFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_comment);
    }

    @NonNull
    public static AppDetailsCommentFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // This goes through the two-argument deprecated form, so it inflates with no parent and
        // without attaching.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppDetailsCommentFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppDetailsCommentFragmentBinding inflateView(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent,
                                                               @Nullable Object bindingComponent) {
        // When parent is given, it supplies layout parameters for the inflated root, and
        // attachToParent decides whether the root is also added to it, as with
        // LayoutInflater.inflate.
        return (AppDetailsCommentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AppDetailsCommentFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root gets no layout parameters from a container, and the caller must
        // add it to a hierarchy itself.
        return (AppDetailsCommentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, null, false, bindingComponent);
    }

    /**
     * The index goes straight to ViewDataBinding, and the three views are stored in the order
     * given. The caller must pass them as image, recycler and refresh layout.
     */
    public AppDetailsCommentFragmentBinding(Object componentRef, View root, int index,
                                            ImageView imageView, RecyclerView recycler, SmartRefreshLayout refresh) {
        super(componentRef, root, index);
        this.emptyImage = imageView;
        this.recyclerView = recycler;
        this.refreshLayout = refresh;
    }
}
