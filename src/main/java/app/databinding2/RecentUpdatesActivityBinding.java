/*
 * Declares the binding type for activity_recent_updates and exposes a BamenActionBar and a
 * RecyclerView as final fields. bindView wraps an existing tree, and inflateView creates one. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding with R.layout.activity_recent_updates and cast
 * the result to this class, so the layout id and the class must stay paired.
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

public abstract class RecentUpdatesActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;

    public static RecentUpdatesActivityBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentUpdatesActivityBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind does not inflate anything; view must already be the root of this layout, and the
        // cast fails if its registered binding does not extend this class.
        return (RecentUpdatesActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_recent_updates);
    }

    @NonNull
    public static RecentUpdatesActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        // This ends in the deprecated two-argument form, which inflates with a null parent and
        // leaves the root detached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentUpdatesActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentUpdatesActivityBinding inflateView(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent,
                                                           @Nullable Object bindingComponent) {
        // parent, when given, supplies layout parameters for the root, and attachToParent decides
        // whether the root is added to it, as with LayoutInflater.inflate.
        return (RecentUpdatesActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_updates, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RecentUpdatesActivityBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null parent and attachToParent set to
        // false.
        return (RecentUpdatesActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recent_updates, null, false, bindingComponent);
    }

    /**
     * The base constructor runs before the two views are stored, so the fields are unset during
     * it. Nothing checks the views for null.
     */
    public RecentUpdatesActivityBinding(Object bindingComponent, View root, int index,
                                        BamenActionBar actionBar, RecyclerView recyclerView) {
        super(bindingComponent, root, index);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }
}
