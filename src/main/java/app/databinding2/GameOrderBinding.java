/*
 * Binds a layout with a frame layout root and six id-mapped views, without variables or
 * expressions. Construction maps seven slots and passes the views to the superclass in its
 * parameter order. It then schedules a bind that only clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

public class GameOrderBinding extends app.databinding2.ThreeLevelClassificationBinding2 {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.constraint_layout, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rv_type_list, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_condition, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_game_order, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_apk_size, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.fragment_container, 6);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mRoot;

    public GameOrderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root at 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * No observable fields, hence 0. The constraint layout from slot 1 is passed first because it
     * is the superclass's first view parameter.
     */
    public GameOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The cast must match the layout's top-level view. Its tag is cleared once mapping has
        // used it.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1, which keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored, and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set so the binding reports pending work from the start.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
