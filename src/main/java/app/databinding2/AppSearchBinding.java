/*
 * Wraps an inflated app-list search screen of eight views: the root plus seven views found by id,
 * handed to the fields of ActivityAppListBinding. The short constructor gathers the views with
 * mapBindings and passes that array to the array constructor. The array constructor hands the
 * children to the superclass, keeps the root for itself and then calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 * requestRebind leads to a later executeBindings, which only clears the flag because nothing is
 * bound by expression.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class AppSearchBinding extends ActivityAppListBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a view resource id to its slot in the bindings array. Slot 0 is kept for
        // the root, so these ids fill slots 1 to 7.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.app_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.app_List, 4);
        sViewsWithIds.put(R.id.linear_appList, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.txt_progress, 7);
    }

    // views
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout rootLayout;

    public AppSearchBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // The array length 8 is slot 0 plus the seven ids above. Adding a view id without raising
        // this count would leave its slot outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AppSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable local fields. The casts follow the superclass parameter order,
        // not slot order: slot 4 (app_List) is passed before slot 2 (app_search).
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks everything for rebinding. The constructor's call replaces the
            // all-ones starting value with 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use, so a write from another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // Accepts any id and value without keeping either, and reports true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the constructor passes 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
