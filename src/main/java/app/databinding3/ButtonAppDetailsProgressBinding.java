/*
 * Exposes the progress bar, its frame container and a text view from the app-details progress
 * button layout. Static factories inflate that layout or bind an existing view of it. Each factory
 * uses the default component unless one is passed, calls the library's inflateInternal or bind
 * with the layout resource, and casts the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ButtonAppDetailsProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final AppCompatTextView progressText;

    /**
     * Keeps the three views it is given in final fields, so they stay the same objects for the
     * binding's life. _localFieldCount goes to the base class.
     */
    public ButtonAppDetailsProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar progressBar, FrameLayout progressContainer,
            AppCompatTextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
    }

    /**
     * Inflates detached from any parent: root is null and attachToRoot is false, so the caller
     * must attach the returned view.
     */
    @NonNull
    public static ButtonAppDetailsProgressBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing root applies its layout params. With attachToRoot true, the view is also added to
     * root.
     */
    @NonNull
    public static ButtonAppDetailsProgressBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout without creating new views.
     */
    public static ButtonAppDetailsProgressBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonAppDetailsProgressBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends in inflateInternal with this layout resource. The returned binding is
        // cast on the assumption that the layout maps to this type.
        return (ButtonAppDetailsProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_app_details_progress, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ButtonAppDetailsProgressBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ButtonAppDetailsProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_app_details_progress, null, false, component);
    }

    @Deprecated
    public static ButtonAppDetailsProgressBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ButtonAppDetailsProgressBinding)bind(component, view, R.layout.button_app_details_progress);
    }
}
