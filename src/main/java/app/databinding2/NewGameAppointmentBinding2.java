/*
 * Binds the activity_new_game_appointment layout, holding an action bar, a RecyclerView and a
 * SmartRefreshLayout, with no bindable variables. The factories either inflate that layout or wrap
 * an existing root view. The short overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so the layout id appears only in the three calls into
 * ViewDataBinding.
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

public abstract class NewGameAppointmentBinding2 extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are stored as passed; the base constructor takes the root view and the count of
     * observable local fields it must track.
     */
    public NewGameAppointmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static NewGameAppointmentBinding2 bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewGameAppointmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root view, for example as
        // an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameAppointmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_appointment, null, false, component);
    }

    @NonNull
    public static NewGameAppointmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameAppointmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root during inflation; false leaves it detached,
        // with root only supplying layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_appointment, root, attachToRoot, component);
    }

    @Deprecated
    public static NewGameAppointmentBinding2 bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists; the cast assumes it is the root of
        // activity_new_game_appointment.
        return ((NewGameAppointmentBinding2)ViewDataBinding.bind(component, view, R.layout.activity_new_game_appointment));
    }
}
