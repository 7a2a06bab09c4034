/*
 * Binds the activity_centeractivity layout, holding an action bar, a LinearLayout container, a
 * RecyclerView and a SmartRefreshLayout. It declares no bindable variables, so it serves only as
 * typed view lookup for callers. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), which may be null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CenterActivityBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments are positional and stored unchanged; the base constructor keeps the root view and
     * the local field count.
     */
    public CenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static CenterActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_centeractivity, null, false, component);
    }

    @NonNull
    public static CenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the layout is added to root at inflation; otherwise root, when
        // given, only shapes the layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_centeractivity, root, attachToRoot, component);
    }

    @Deprecated
    public static CenterActivityBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating; the cast assumes view is the root
        // of activity_centeractivity.
        return ((CenterActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_centeractivity));
    }
}
