/*
 * Wraps a two-view load-failure layout for RewardLoadFailureBinding: a LinearLayout root and a
 * retry TextView. The short constructor maps the views into a two-slot array. The array
 * constructor hands both views to the superclass and requests a rebind. The override methods only
 * manage the lock-guarded mDirtyFlags.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class LoadFailureBinding extends RewardLoadFailureBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The retry text view goes in slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.id_tv_defaultPage_loadFailure_reTry, 1);
    }

    public LoadFailureBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // Two slots: root and retry view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadFailureBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The retry view (slot 1) is passed before the root (slot 0), as the superclass parameters
        // require.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tag on the inherited root, then stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 requests a full rebind, and requestRebind schedules the pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // Returns true for any variable id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
