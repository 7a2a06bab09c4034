/*
 * Binds a layout whose root is a LinearLayout holding four sort option text views, and passes
 * those views in slot order 1 to 4 to the DialogSortTransactionBinding constructor. No variables
 * are declared, so the binding only tracks whether a rebind is pending. The constructor's
 * invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings resets it to zero.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class SortMenuBindingImpl extends DialogSortTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // Slots 1 to 4 hold the default, praise-first, price-ascending and price-descending
        // options in that order.
        sViewsWithIds.put(R.id.tv_sort_default, 1);
        sViewsWithIds.put(R.id.tv_sort_praise_first, 2);
        sViewsWithIds.put(R.id.tv_sort_price_ascending, 3);
        sViewsWithIds.put(R.id.tv_sort_price_descending, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SortMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four option views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SortMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four TextViews go to the parent in slot order, so their meaning comes only from the
        // ids listed above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass starts only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing the value.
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
            // Nothing is bound, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
