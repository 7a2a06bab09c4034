/*
 * Binds the tip-off screen layout, whose only referenced view is a single frame layout. The static
 * methods either inflate that layout, with or without a parent, or wrap a view already inflated
 * from it. Every path goes through the library's inflateInternal or bind with the same layout
 * resource and casts the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityTipOffBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Stores the frame layout it is given. In the concrete binding this is the layout's root view.
     */
    public ActivityTipOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }

    /**
     * Root is null and attachToRoot is false here, so the caller attaches the returned view
     * itself.
     */
    @NonNull
    public static ActivityTipOffBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipOffBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from the tip-off layout; no new views are created.
     */
    public static ActivityTipOffBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource decides which binding the library builds, and this cast assumes that
        // binding extends this type.
        return (ActivityTipOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tip_off, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTipOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tip_off, null, false, component);
    }

    @Deprecated
    public static ActivityTipOffBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityTipOffBinding)bind(component, view, R.layout.activity_tip_off);
    }
}
