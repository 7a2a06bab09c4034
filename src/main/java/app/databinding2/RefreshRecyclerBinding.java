/*
 * Wraps a three-view layout for FragmentMyAppointmentBinding: a RelativeLayout root holding a
 * SmartRefreshLayout and a RecyclerView. The short constructor maps the views into a three-slot
 * array. The array constructor passes the refresh layout and list upward, keeps the root in
 * rootLayout and requests a rebind. mDirtyFlags, guarded by the object's lock, is the only state
 * shared by the override methods.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class RefreshRecyclerBinding extends FragmentMyAppointmentBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The refresh layout is slot 1 and the list slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @androidx.annotation.NonNull()
    public final android.widget.RelativeLayout rootLayout;

    public RefreshRecyclerBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The list (slot 2) is passed before the refresh layout (slot 1), to match the superclass
        // parameters.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties the binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single rebind bit, overwriting the all-ones start.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings sets the flag back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // True for any variable id, and the value is not stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
