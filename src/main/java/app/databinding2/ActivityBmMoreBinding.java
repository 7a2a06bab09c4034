package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding for activity_bm_more. It holds the action bar and the frame container below it.
 */
public abstract class ActivityBmMoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BamenActionBar actionBar;

    /**
     * Container comes before action bar in the parameter list, and subclasses pass views in that
     * order.
     */
    public ActivityBmMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , BamenActionBar actionBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionBar = actionBar;
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @return A new ActivityBmMoreBinding for the inflated view.
     */
    public static ActivityBmMoreBinding bindView(@NonNull View view) {
        // Uses the default component. Equivalent to bindViewWithComponent with DataBindingUtil's
        // default.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ActivityBmMoreBinding for the inflated view.
     */
    @Deprecated
    public static ActivityBmMoreBinding bindViewWithComponent(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // The cast succeeds only for a view inflated from activity_bm_more.
        return (ActivityBmMoreBinding) bind(bindingComponent, view, R.layout.activity_bm_more);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * It is equivalent to calling {@link #inflateViewWithComponent(LayoutInflater, Object)}
     * with the default binding component.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @return A new ActivityBmMoreBinding for the newly inflated view.
     */
    @NonNull
    public static ActivityBmMoreBinding inflateView(@NonNull LayoutInflater inflater) {
        // Detached inflate. Root layout params are not resolved against any parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * The inflated view will be added to {@code parent} using {@code attachToParent}.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param parent The {@link ViewGroup} to which the newly inflated layout will be added.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} parameter.
     * @return A new ActivityBmMoreBinding for the newly inflated view.
     */
    @NonNull
    public static ActivityBmMoreBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the new hierarchy is added to parent. When false, parent
        // only provides layout params.
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * The inflated view will be added to {@code parent} using {@code attachToParent}.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param parent The {@link ViewGroup} to which the newly inflated layout will be added.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *                       {@code parent} parameter.
     * @return A new ActivityBmMoreBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ActivityBmMoreBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Both rooted inflate variants reach this call. Keep the layout id the same as in
        // bindViewWithComponent.
        return (ActivityBmMoreBinding)inflateInternal(inflater, R.layout.activity_bm_more, parent, attachToParent, bindingComponent);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ActivityBmMoreBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ActivityBmMoreBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false attach, the returned root belongs to no container until the
        // caller adds it.
        return (ActivityBmMoreBinding)inflateInternal(inflater, R.layout.activity_bm_more, null, false, bindingComponent);
    }
}
