/*
 * Gives typed access to three views of the all_topics_activity layout: an action bar, a
 * RecyclerView and a SmartRefreshLayout. Callers obtain an instance through bind or an inflate
 * method. The non-deprecated entries fill in DataBindingUtil's default component and delegate to a
 * deprecated variant, which passes the fixed layout id to ViewDataBinding and casts the result to
 * this class.
 */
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

public abstract class AllTopicsActivityBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj is the binding component, view the layout root and i the number of observed local
     * fields, all handed unchanged to ViewDataBinding; the three views are kept in final fields so
     * callers reach them without a lookup.
     */
    public AllTopicsActivityBinding(Object obj, View view, int i,
                                    BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    /**
     * view should be the root of an inflated all_topics_activity layout, because the lookup always
     * uses that layout id.
     */
    public static AllTopicsActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllTopicsActivityBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (AllTopicsActivityBinding) ViewDataBinding.bind(obj, view, R.layout.all_topics_activity);
    }

    @androidx.annotation.NonNull
    public static AllTopicsActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout_ attributes on the layout's root element are not
        // turned into LayoutParams.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AllTopicsActivityBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: true adds the new root to viewGroup, false uses viewGroup only to
        // build its LayoutParams.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AllTopicsActivityBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (AllTopicsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.all_topics_activity, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AllTopicsActivityBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (AllTopicsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.all_topics_activity, null, false, obj);
    }
}
