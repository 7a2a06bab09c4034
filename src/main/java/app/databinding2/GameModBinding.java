/*
 * Abstract binding for the activity_game_mod layout, exposing its action bar, RecyclerView and
 * refresh layout as fields. The static inflate and bind helpers build the concrete binding through
 * the data binding framework. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GameModBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public GameModBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // The local field count goes to the framework, and the three views are stored exactly as
        // the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static GameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameModBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated root is not added to any
        // container.
        return ViewDataBinding.<GameModBinding>inflateInternal(inflater, R.layout.activity_game_mod, null, false, component);
    }
    @NonNull
    @Deprecated
    public static GameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as well as bound.
        return ViewDataBinding.<GameModBinding>inflateInternal(inflater,  R.layout.activity_game_mod, root, attachToRoot, component);
    }
    public static GameModBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameModBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout; the cast
        // fails if that binding is not a GameModBinding.
        return (GameModBinding)bind(component, view, R.layout.activity_game_mod);
    }
}
