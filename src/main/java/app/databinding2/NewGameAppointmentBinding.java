/*
 * Keeps typed references to a RecyclerView, a SmartRefreshLayout and a TextView from the
 * fragment_new_game_appointment layout. It supplies static factories that inflate that layout or
 * bind a view already inflated from it. Each factory passes that layout id to ViewDataBinding's
 * bind or inflateInternal and casts the result to this type. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that take it
 * as Object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewGameAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appointmentList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to listen to. The three
     * views are stored as passed, and their distinct types make a misordered call a compile error.
     */
    public NewGameAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView appointmentList, SmartRefreshLayout refreshLayout
        , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentList = appointmentList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static NewGameAppointmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the view's binding for this layout id is of
        // another class.
        return (NewGameAppointmentBinding) bind(component, view, R.layout.fragment_new_game_appointment);
    }

    public static NewGameAppointmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static NewGameAppointmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root without layout parameters
        // derived from a parent.
        return (NewGameAppointmentBinding) inflateInternal(inflater, R.layout.fragment_new_game_appointment, null, false, component);
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static NewGameAppointmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewGameAppointmentBinding) inflateInternal(inflater, R.layout.fragment_new_game_appointment, root, attachToRoot, component);
    }

    @NonNull
    public static NewGameAppointmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewGameAppointmentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
