/*
 * Binds the item_score_two_progress layout, exposing a ProgressBar and a RatingBar and declaring
 * no bindable variables, so callers set progress and rating on the views directly. Every factory
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, the short
 * overloads supplying DataBindingUtil.getDefaultComponent().
 */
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

public abstract class ScoreTwoProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Views are stored as passed; the base constructor records the root and the local field count.
     */
    public ScoreTwoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
    }

    public static ScoreTwoProgressBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_two_progress, null, false, component);
    }

    @NonNull
    public static ScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root at once; false leaves it detached, with root
        // only providing layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_two_progress, root, attachToRoot, component);
    }

    @Deprecated
    public static ScoreTwoProgressBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes it is the root of
        // item_score_two_progress.
        return ((ScoreTwoProgressBinding)ViewDataBinding.bind(component, view, R.layout.item_score_two_progress));
    }
}
