/*
 * Gives typed access to the views of the drafts layout, built either by inflating that layout or
 * by attaching to a view tree that already holds it. Each public overload ends in one of the two
 * deprecated forms, which pass the layout resource and a binding component to the data binding
 * runtime and cast what comes back. The shorter forms fill in the default component from
 * DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so the factory methods return instances of a concrete subclass that the data binding
 * runtime picks for this layout.
 */
public abstract class ActivityDraftsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final View lineView;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass the views by position in this parameter list. _localFieldCount goes to the base class
     * as the number of observed fields.
     */
    public ActivityDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar
            , RelativeLayout mainLayout
            , Button firstButton
            , Button secondButton
            , RecyclerView recyclerView
            , View lineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.firstButton = firstButton;
        this.lineView = lineView;
        this.mainLayout = mainLayout;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, whose root the caller must
        // add to a hierarchy itself.
        return (ActivityDraftsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drafts, null, false, component);
    }

    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDraftsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drafts, root, attachToRoot, component);
    }

    public static ActivityDraftsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDraftsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only if that view was inflated
        // from this same layout.
        return (ActivityDraftsBinding) ViewDataBinding.bind(component, view, R.layout.activity_drafts);
    }
}
