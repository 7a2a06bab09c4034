/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_play_online_recommend layout,
 * plus static factories that inflate that layout or bind an existing view from it. All factories
 * send that layout id to ViewDataBinding's bind or inflateInternal and cast the result. The
 * overloads with no component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlayOnlineRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Passes _localFieldCount to ViewDataBinding as the count of observable fields to track, then
     * stores both views unchanged. Their differing types stop a swapped argument order from
     * compiling.
     */
    public PlayOnlineRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recommendList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendList = recommendList;
        this.refreshLayout = refreshLayout;
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static PlayOnlineRecommendBinding bindView(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException through the cast if the view's binding for this layout id is
        // not this class or a subclass.
        return (PlayOnlineRecommendBinding) bind(component, view, R.layout.fragment_play_online_recommend);
    }

    public static PlayOnlineRecommendBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PlayOnlineRecommendBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attach gives a detached root that the caller must
        // place into a container itself.
        return (PlayOnlineRecommendBinding) inflateInternal(inflater, R.layout.fragment_play_online_recommend, null, false, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PlayOnlineRecommendBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // layout parameters.
        return (PlayOnlineRecommendBinding) inflateInternal(inflater, R.layout.fragment_play_online_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static PlayOnlineRecommendBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayOnlineRecommendBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
