/*
 * Holds typed references to the views of the good-game push layout and creates them through static
 * factories. The factories either inflate the layout or bind an existing view. Overloads without a
 * component parameter delegate to the deprecated ones and pass DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityGoodGamePushBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * The base constructor gets the component, root and observed-field count before any view field
     * is assigned, as Java requires of a super call.
     */
    public ActivityGoodGamePushBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , RecyclerView recyclerView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGoodGamePushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_good_game_push, null, false, component);
    }

    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil, and it can be
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the caller adds the returned root view later.
        return (ActivityGoodGamePushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_good_game_push, root, attachToRoot, component);
    }

    public static ActivityGoodGamePushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodGamePushBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or builds the binding for the given view against this layout id and casts it. A
        // view from any other layout makes the cast fail.
        return (ActivityGoodGamePushBinding) ViewDataBinding.bind(component, view, R.layout.activity_good_game_push);
    }
}
