package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

/**
 * Binding for item_score_progress. It exposes the progress bar and rating bar of that layout.
 */
public abstract class ItemScoreProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Views are taken in parameter order, progress bar first and then rating bar. Subclasses must
     * match this order.
     */
    public ItemScoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RatingBar ratingBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @return A new ItemScoreProgressBinding for the inflated view.
     */
    public static ItemScoreProgressBinding bindView(@NonNull View view) {
        // Delegates with the default component, so both bind paths share one cast and layout id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ItemScoreProgressBinding for the inflated view.
     */
    @Deprecated
    public static ItemScoreProgressBinding bindViewWithComponent(@NonNull View view,
                                                                 @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_score_progress.
        return (ItemScoreProgressBinding) bind(bindingComponent, view, R.layout.item_score_progress);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * It is equivalent to calling {@link #inflateViewWithComponent(LayoutInflater, Object)}
     * with the default binding component.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @return A new ItemScoreProgressBinding for the newly inflated view.
     */
    @NonNull
    public static ItemScoreProgressBinding inflateView(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component. The root gets no parent layout params.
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
     * @return A new ItemScoreProgressBinding for the newly inflated view.
     */
    @NonNull
    public static ItemScoreProgressBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent false inflates the layout without attaching it or
        // applying parent layout params.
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
     * @return A new ItemScoreProgressBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ItemScoreProgressBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Shared inflate path. The layout id here must match the one used in
        // bindViewWithComponent.
        return (ItemScoreProgressBinding)inflateInternal(inflater, R.layout.item_score_progress, parent, attachToParent, bindingComponent);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ItemScoreProgressBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ItemScoreProgressBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the caller must add the root view to a container.
        return (ItemScoreProgressBinding)inflateInternal(inflater, R.layout.item_score_progress, null, false, bindingComponent);
    }
}
