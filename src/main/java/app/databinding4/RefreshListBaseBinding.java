/*
 * Abstract data-binding base for the activity_all_achievement layout, exposing an action bar, a
 * RecyclerView and a SmartRefreshLayout. Static bindView overloads wrap an already inflated root,
 * and inflateView overloads inflate the layout. The overloads without a component argument
 * substitute DataBindingUtil's default component and delegate to the deprecated ones that take it.
 * The constructor only stores the three views, which a subclass resolves from its mapped view
 * array.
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

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public static RefreshListBaseBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBaseBinding bindView(@NonNull View root, @Nullable Object component) {
        // The binding class is looked up by this layout id, so root must have been inflated from
        // activity_all_achievement for the cast to succeed.
        return (RefreshListBaseBinding) ViewDataBinding.bind(component, root, R.layout.activity_all_achievement);
    }

    @NonNull
    public static RefreshListBaseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. When it is false, root, which
        // may be null, only provides layout parameters.
        return (RefreshListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_achievement, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefreshListBaseBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates without a parent, so the returned view is detached.
        return (RefreshListBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_achievement, null, false, component);

    }

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView rvAchievements;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The three views are stored as final fields, so a binding can't be pointed at other views
     * after construction.
     */
    public RefreshListBaseBinding(Object component, View rootPanel, int dirtyOffset,
                                     BamenActionBar actionBar, RecyclerView rvAchievements,
                                     SmartRefreshLayout refreshLayout) {
        super(component, rootPanel, dirtyOffset);
        this.actionBar = actionBar;
        this.rvAchievements = rvAchievements;
        this.refreshLayout = refreshLayout;
    }

}
