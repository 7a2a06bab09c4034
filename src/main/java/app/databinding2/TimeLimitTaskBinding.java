/*
 * Binds the activity_time_limit_task layout, exposing an action bar and a RecyclerView plus a
 * bindable TimeLimitTaskVM model. Factories inflate the layout or wrap an existing root, the short
 * overloads forwarding DataBindingUtil.getDefaultComponent() to the deprecated ones. The model
 * lives in a public field read by getModel; writes go through the abstract setModel that a
 * concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.voucher.TimeLimitTaskVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class TimeLimitTaskBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until assigned, so getModel returns null before any model is set.
     */
    @Bindable
    public TimeLimitTaskVM model;

    /**
     * The base constructor takes _localFieldCount, the number of observable local fields it
     * tracks; the two views are stored as given.
     */
    public TimeLimitTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    public static TimeLimitTaskBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TimeLimitTaskVM getModel() {
        return model;
    }

    /**
     * Abstract, so each call reaches a concrete subclass's implementation.
     */
    public abstract void setModel(@Nullable TimeLimitTaskVM viewmodel);

    @NonNull
    public static TimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view, for
        // example as an activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_limit_task, null, false, component);
    }

    @NonNull
    public static TimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeLimitTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; false keeps it detached, with root only
        // supplying layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_limit_task, root, attachToRoot, component);
    }

    @Deprecated
    public static TimeLimitTaskBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_time_limit_task layout.
        return ((TimeLimitTaskBinding)ViewDataBinding.bind(component, view, R.layout.activity_time_limit_task));
    }
}
