package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the action bar, list and refresh views of all_topics_activity. The fields are
 * assigned once in the constructor.
 */
public abstract class AllTopicsActivityBinding extends ViewDataBinding {
    @f.p0_2
    public final BamenActionBar actionBar;

    @f.p0_2
    public final RecyclerView recyclerView;

    @f.p0_2
    public final SmartRefreshLayout refreshLayout;

    public AllTopicsActivityBinding(Object obj, View view, int i,
                                    BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static AllTopicsActivityBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllTopicsActivityBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast succeeds only when the view came from all_topics_activity. Binding a view from
        // another layout yields another class.
        return (AllTopicsActivityBinding) ViewDataBinding.bind(obj, view, R.layout.all_topics_activity);
    }

    @f.p0_2
    public static AllTopicsActivityBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static AllTopicsActivityBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static AllTopicsActivityBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (AllTopicsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.all_topics_activity, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static AllTopicsActivityBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // Null parent with attach false returns a detached root whose XML layout params are not
        // applied by a container.
        return (AllTopicsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.all_topics_activity, null, false, obj);
    }
}
