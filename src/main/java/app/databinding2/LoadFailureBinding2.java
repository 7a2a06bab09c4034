/*
 * Binds a LinearLayout that holds two TextViews found by id and passes all three to the base
 * class, which owns the view fields. mapBindings fills a three-slot array with the root at slot 0,
 * id_set_show_message at slot 1 and id_tv_defaultPage_loadFailure_reTry at slot 2. The array
 * constructor forwards these slots in the order 1, 2, 0. No variables are bound, so the overrides
 * only set, clear and read one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class LoadFailureBinding2 extends IncludeShareRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.id_set_show_message, 1);
        viewIds.put(R.id.id_tv_defaultPage_loadFailure_reTry, 2);
    }
    // -1 keeps every binding dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Creates a new instance of this class.
     * @param bindingComponent
     *     The binding component to use for data binding.
     * @param view
     *     The view tree that the binding will encompass.
     */
    public LoadFailureBinding2(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View view) {
        // Three slots cover the root at 0 and the two ids at 1 and 2; an id with a higher number
        // would need a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public LoadFailureBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Here the root from slot 0 is passed last, after the two text views, so the order of
        // these casts must follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        // contentLayout here is the field the base class set from slot 0.
        this.contentLayout.setTag(null);
        // setRootTag runs after the root's layout tag is cleared, attaching this binding to root.
        setRootTag(root);
        // This replaces the initial all-ones flag with the single dirty bit and schedules a
        // binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset takes the same lock that invalidateAll uses, so a concurrent invalidate
            // cannot be overwritten halfway.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and returning false means field changes never
        // request a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
