/*
 * Keeps final references to the RecyclerView and SmartRefreshLayout of the
 * fragment_home_collection layout. Short bind and inflate methods add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads call ViewDataBinding with the
 * fixed layout id and cast the result to this class.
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

public abstract class FragmentHomeCollectionBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj, view and i go to ViewDataBinding as binding component, root and observed field count
     * before the two views are stored.
     */
    public FragmentHomeCollectionBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    public static FragmentHomeCollectionBinding bind(@androidx.annotation.NonNull View view) {
        // view should be the root of an inflated fragment_home_collection layout; the default
        // component is null unless DataBindingUtil.setDefaultComponent was called.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCollectionBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FragmentHomeCollectionBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_home_collection);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeCollectionBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent drops the root's layout_ attributes; use inflateWithParent
        // with attach false to keep them without attaching.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentHomeCollectionBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentHomeCollectionBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        // obj may be null; z only takes effect when viewGroup is non-null, and then true adds the
        // inflated root to it.
        return (FragmentHomeCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_collection, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentHomeCollectionBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (FragmentHomeCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_collection, null, false, obj);
    }
}
