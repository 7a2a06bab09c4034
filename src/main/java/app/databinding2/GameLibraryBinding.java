/*
 * Binds the fragment_game_library layout, exposing eight views: an icon, a back image, a title, a
 * Lottie loading view, a RecyclerView inside a SmartRefreshLayout, a divider and an empty-state
 * text. It declares no bindable variables. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GameLibraryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomLottieView loadingView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyText;

    /**
     * Parameters are positional and several share a type, iconImage and backImage as ImageView and
     * titleText and emptyText as TextView, so a swapped argument compiles yet binds the wrong
     * view.
     */
    public GameLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, CustomLottieView loadingView, ImageView backImage, TextView titleText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View divider, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.loadingView = loadingView;
        this.backImage = backImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.emptyText = emptyText;
    }

    public static GameLibraryBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is unattached and its
        // XML layout parameters are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_library, null, false, component);
    }

    @NonNull
    public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new layout joins root immediately; when false, root, if
        // given, only shapes layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_library, root, attachToRoot, component);
    }

    @Deprecated
    public static GameLibraryBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a fragment_game_library layout.
        return ((GameLibraryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_library));
    }
}
