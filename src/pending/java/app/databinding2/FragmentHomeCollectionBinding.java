package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the list and refresh views of fragment_home_collection. The fields are assigned
 * once in the constructor.
 */
public abstract class FragmentHomeCollectionBinding extends ViewDataBinding {
    @f.p0_2
    public final RecyclerView recyclerView;

    @f.p0_2
    public final SmartRefreshLayout refreshLayout;

    public FragmentHomeCollectionBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    /**
     * Binds an existing view with the default binding component.
     */
    public static FragmentHomeCollectionBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCollectionBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast holds only for views inflated from fragment_home_collection.
        return (FragmentHomeCollectionBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_home_collection);
    }

    @f.p0_2
    public static FragmentHomeCollectionBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates with no parent, returning a detached root.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static FragmentHomeCollectionBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static FragmentHomeCollectionBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (FragmentHomeCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_collection, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static FragmentHomeCollectionBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // A null parent and attach false leave the root's XML layout params unresolved.
        return (FragmentHomeCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_collection, null, false, obj);
    }
}
