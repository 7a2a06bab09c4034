/*
 * Binds the tip-off message fragment layout, exposing its action bar, a recycler view and an edit
 * text as final fields. Static methods either inflate the layout, detached or under a parent, or
 * bind a view already inflated from it. Every path calls the library's inflateInternal or bind
 * with the same layout resource and casts the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTipOffMessageBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView reasonRecyclerView;

    @NonNull
    public final EditText reportEditText;

    /**
     * Stores the three views it is given; _localFieldCount is forwarded unchanged to the base
     * class.
     */
    public FragmentTipOffMessageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BamenActionBar actionBar, RecyclerView reasonRecyclerView,
            EditText reportEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.reasonRecyclerView = reasonRecyclerView;
        this.reportEditText = reportEditText;
    }

    /**
     * Detached inflation: root is null and attachToRoot is false, so the caller must attach the
     * returned root.
     */
    @NonNull
    public static FragmentTipOffMessageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params. With attachToRoot true, the inflated view is also
     * added to it.
     */
    @NonNull
    public static FragmentTipOffMessageBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout without creating new views.
     */
    public static FragmentTipOffMessageBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTipOffMessageBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library maps this layout to a binding that extends this type.
        return (FragmentTipOffMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTipOffMessageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTipOffMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_message, null, false, component);
    }

    @Deprecated
    public static FragmentTipOffMessageBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentTipOffMessageBinding)bind(component, view, R.layout.fragment_tip_off_message);
    }
}
