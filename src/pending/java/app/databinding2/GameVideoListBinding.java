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
 * Typed holder for the action bar, list and refresh views of activity_game_video_list. The fields
 * are set once in the constructor.
 */
public abstract class GameVideoListBinding extends ViewDataBinding {
    @f.p0_2
    public final BamenActionBar actionBar;

    @f.p0_2
    public final RecyclerView recyclerView;

    @f.p0_2
    public final SmartRefreshLayout refreshLayout;

    public GameVideoListBinding(Object obj, View view, int i,
                                BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static GameVideoListBinding bind(@f.p0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameVideoListBinding bindWithComponent(@f.p0_2 View view, @f.r0_2 Object obj) {
        // The cast is valid only for views inflated from activity_game_video_list.
        return (GameVideoListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_video_list);
    }

    @f.p0_2
    public static GameVideoListBinding inflate(@f.p0_2 LayoutInflater layoutInflater) {
        // Inflates with no parent view, so the caller must attach the root before it is shown.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @f.p0_2
    public static GameVideoListBinding inflateWithParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.p0_2
    public static GameVideoListBinding inflateWithParentAndComponent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 ViewGroup viewGroup, boolean z, @f.r0_2 Object obj) {
        return (GameVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_video_list, viewGroup, z, obj);
    }

    @Deprecated
    @f.p0_2
    public static GameVideoListBinding inflateWithoutParent(@f.p0_2 LayoutInflater layoutInflater, @f.r0_2 Object obj) {
        // With a null parent and attach false, the root's own layout params from the XML are not
        // applied by a container.
        return (GameVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_video_list, null, false, obj);
    }
}
