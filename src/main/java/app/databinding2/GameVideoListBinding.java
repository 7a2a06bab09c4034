/*
 * Wraps the activity_game_video_list layout, exposing its action bar, RecyclerView and
 * SmartRefreshLayout as final fields. Each public entry either binds an existing view or inflates
 * the layout. The short forms add DataBindingUtil's default component and forward to deprecated
 * overloads, which pass the fixed layout id to ViewDataBinding and cast the result.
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

public abstract class GameVideoListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BamenActionBar actionBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj, view and i go to ViewDataBinding as binding component, root view and observed local
     * field count; the three views are then kept in parameter order.
     */
    public GameVideoListBinding(Object obj, View view, int i,
                                BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    public static GameVideoListBinding bind(@androidx.annotation.NonNull View view) {
        // The view must come from activity_game_video_list, because the lookup id is fixed to that
        // layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameVideoListBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (GameVideoListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_video_list);
    }

    @androidx.annotation.NonNull
    public static GameVideoListBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout_ attributes on the root element are ignored.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GameVideoListBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // Pass z false when the caller attaches the root itself, such as with setContentView; true
        // adds it to a non-null viewGroup at once.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GameVideoListBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (GameVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_video_list, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GameVideoListBinding inflateWithoutParent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (GameVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_video_list, null, false, obj);
    }
}
