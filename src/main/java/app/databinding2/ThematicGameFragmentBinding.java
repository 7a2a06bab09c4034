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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for thematic_game_fragment. It holds the list and the refresh layout that wraps it.
 */
public abstract class ThematicGameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes first and the refresh layout second. Subclasses must pass the views in this
     * order.
     */
    public ThematicGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @return A new ThematicGameFragmentBinding for the inflated view.
     */
    public static ThematicGameFragmentBinding bindView(@NonNull View view) {
        // Binds with the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind an inflated view and all children.
     *
     * @param view The root view to bind.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ThematicGameFragmentBinding for the inflated view.
     */
    @Deprecated
    public static ThematicGameFragmentBinding bindViewWithComponent(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from thematic_game_fragment.
        return (ThematicGameFragmentBinding) bind(bindingComponent, view, R.layout.thematic_game_fragment);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     * It is equivalent to calling {@link #inflateViewWithComponent(LayoutInflater, Object)}
     * with the default binding component.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @return A new ThematicGameFragmentBinding for the newly inflated view.
     */
    @NonNull
    public static ThematicGameFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component.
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
     * @return A new ThematicGameFragmentBinding for the newly inflated view.
     */
    @NonNull
    public static ThematicGameFragmentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent gives no layout params. attachToParent decides whether the view is added
        // to parent.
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
     * @return A new ThematicGameFragmentBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ThematicGameFragmentBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Shared rooted inflate. The layout id must stay in step with the bind path.
        return (ThematicGameFragmentBinding)inflateInternal(inflater, R.layout.thematic_game_fragment, parent, attachToParent, bindingComponent);
    }

    /**
     * This method will inflate a view hierarchy and bind it to this binding model.
     *
     * @param inflater The inflater used to inflate the hierarchy.
     * @param bindingComponent The bindingComponent associated with the DataBindingComponent.
     * @return A new ThematicGameFragmentBinding for the newly inflated view.
     */
    @Deprecated
    @NonNull
    public static ThematicGameFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching. The caller owns placing the root.
        return (ThematicGameFragmentBinding)inflateInternal(inflater, R.layout.thematic_game_fragment, null, false, bindingComponent);
    }
}
