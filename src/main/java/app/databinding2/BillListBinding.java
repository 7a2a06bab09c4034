/*
 * Wraps an inflated view tree whose root is a LinearLayoutCompat, finding an action bar, a date
 * selection row, a time text, a refresh layout and a recycler view by id and passing them to the
 * MyBillBinding parent. The view-only constructor builds a six-slot array from the id table; the
 * array constructor casts each slot, keeps slot 0 as the root and ends with invalidateAll. No
 * variables are bound, so executeBindings merely resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bill list.
 */
public class BillListBinding extends MyBillBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow this table with 0 kept for the root; mapBindings is given 6 so that
        // index 5 fits.
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.linear_date_selection, 2);
        sViewsWithIds.put(R.id.bill_select_time, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public long mDirtyFlags = -1;

    public BillListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BillListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the action bar, then the time text (slot 3) before the date row
        // (slot 2), then the recycler (slot 5) before the refresh layout (slot 4), so each cast
        // must match the parent's parameter order rather than the table's.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (TextView) bindings[3], (LinearLayoutCompat) bindings[2]
                , (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings use; a value
            // of 1 makes hasPendingBindings report true until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and dropped.
        switch (variableId){
            default:
                return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
