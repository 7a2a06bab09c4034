/*
 * Holds the view references of the activity_game_short_video_library layout: an action bar, two
 * recycler views, a SmartRefreshLayout and a LinearLayoutCompat container. It also offers static
 * factories to bind or inflate that layout. A subclass implements the actual binding, and the
 * constructor here only stores the views it is handed. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this one layout id. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShortVideoLibraryBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final RecyclerView videoRecyclerView;


    public ShortVideoLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , LinearLayoutCompat container
            , RecyclerView videoRecyclerView
    ) {
        // Java requires the parent constructor to run first, and _localFieldCount goes to
        // ViewDataBinding unchanged. The five final fields below then keep the views for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.videoRecyclerView = videoRecyclerView;
    }


    public static ShortVideoLibraryBinding bind(@NonNull View root) {
        return ShortVideoLibraryBinding.bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortVideoLibraryBinding bind(@NonNull View root, @Nullable Object component) {
        // The library picks the binding from this layout id, so root is expected to be inflated
        // from activity_game_short_video_library. The result is cast to this type.
        return (ShortVideoLibraryBinding) ViewDataBinding.bind(component, root, R.layout.activity_game_short_video_library);
    }


    @NonNull
    public static ShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return ShortVideoLibraryBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return ShortVideoLibraryBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. A null root returns it unattached.
        return (ShortVideoLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_short_video_library, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller has to place the
        // returned view in a hierarchy.
        return (ShortVideoLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_short_video_library, null, false, component);
    }

}
