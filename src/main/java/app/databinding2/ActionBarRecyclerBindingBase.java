/*
 * Abstract binding type for the activity_app_permissions_information layout that keeps its action
 * bar and RecyclerView as final fields. Its static bindView overloads attach to a view that
 * already exists, and its inflateView overloads create the view tree first. The overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated ones. Those
 * call ViewDataBinding's bind or inflateInternal with the fixed layout id and cast the result to
 * this type.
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

public abstract class ActionBarRecyclerBindingBase extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives the views already located by a concrete subclass; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ActionBarRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    public static ActionBarRecyclerBindingBase bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionBarRecyclerBindingBase bindView(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding produced for this layout is not a
        // subclass of this type.
        return (ActionBarRecyclerBindingBase)bind(component, view, R.layout.activity_app_permissions_information);
    }

    @NonNull
    public static ActionBarRecyclerBindingBase inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionBarRecyclerBindingBase inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionBarRecyclerBindingBase inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActionBarRecyclerBindingBase)inflateInternal(inflater, R.layout.activity_app_permissions_information, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActionBarRecyclerBindingBase inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActionBarRecyclerBindingBase)inflateInternal(inflater, R.layout.activity_app_permissions_information, null, false, component);
    }
}
