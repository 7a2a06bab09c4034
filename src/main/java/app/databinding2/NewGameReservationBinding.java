/*
 * Binds the fragment_new_game_reservation layout, giving typed access to a RecyclerView and a
 * SmartRefreshLayout and declaring no bindable variables. Inflating a new layout and wrapping an
 * existing view both run through ViewDataBinding with this layout id. The overloads that omit a
 * component supply DataBindingUtil.getDefaultComponent().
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

public abstract class NewGameReservationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The base constructor stores the root and local field count; the two views are kept as given.
     */
    public NewGameReservationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static NewGameReservationBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewGameReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false return a detached root view whose XML layout
        // parameters are not yet applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_reservation, null, false, component);
    }

    @NonNull
    public static NewGameReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_reservation, root, attachToRoot, component);
    }

    @Deprecated
    public static NewGameReservationBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_new_game_reservation layout.
        return ((NewGameReservationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_new_game_reservation));
    }
}
