/*
 * Holds the six view references of the activity_new_game_starting layout: an icon, a recycler
 * view, a SmartRefreshLayout, two relative panels and a title. It also holds the factories that
 * bind or inflate that layout. A subclass does the binding work, and the constructor here only
 * stores the views. Each bind and inflate overload forwards to ViewDataBinding with that layout
 * id, and the overloads without a component argument pass DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NewGameStartingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final TextView titleText;


    public NewGameStartingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout leftPanel
            , RelativeLayout rightPanel
            , TextView titleText
    ) {
        // Java requires the parent constructor before the fields are assigned, and
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
    }


    public static NewGameStartingBinding bind(@NonNull View root) {
        return NewGameStartingBinding.bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewGameStartingBinding bind(@NonNull View root, @Nullable Object component) {
        // Returns the binding that the library matches to R.layout.activity_new_game_starting,
        // cast to this type, so root should be inflated from that layout.
        return (NewGameStartingBinding) ViewDataBinding.bind(component, root, R.layout.activity_new_game_starting);
    }


    @NonNull
    public static NewGameStartingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return NewGameStartingBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static NewGameStartingBinding inflate(@NonNull LayoutInflater inflater) {
        return NewGameStartingBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameStartingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewGameStartingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_starting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewGameStartingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
        // returned root is not attached anywhere.
        return (NewGameStartingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_starting, null, false, component);
    }

}
