/*
 * Binds a LinearLayout that holds two TextViews found by id and hands all three to the base class,
 * which owns the linearLayout field. The view constructor has mapBindings fill a three-slot array,
 * with the root at slot 0 and the ids from viewIds at slots 1 and 2. The array constructor casts
 * these slots in the base class's parameter order. With no variables or observed fields, the other
 * overrides only manage one dirty flag.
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

public class InternalMeasureBinding extends IncludeAppDetailInternalDescriptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // tv_internal_time takes slot 1 and tv_internal_measurement takes slot 2; the base
        // constructor receives slot 2 before slot 1.
        viewIds.put(R.id.tv_internal_time, 1);
        viewIds.put(R.id.tv_internal_measurement, 2);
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
    public InternalMeasureBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View view) {
        // The 3 covers slot 0 for the root plus the two ids; it must exceed the largest value in
        // viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public InternalMeasureBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // This class keeps no root field of its own; linearLayout is the base-class field filled
        // from slot 0, so it is already set when this line runs.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // This sets the dirty bit and requests the first rebind once all views are in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the synchronized block, so scheduling the rebind does not hold
        // this object's monitor.
        requestRebind();
    }


}
