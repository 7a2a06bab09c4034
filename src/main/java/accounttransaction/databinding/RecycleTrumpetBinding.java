/*
 * Extends RecoveryRecordBinding for a layout with an action bar, a SmartRefreshLayout, two
 * TextViews and a RecyclerView, none of which carries a bound variable or expression. Its work is
 * to locate those views through sViewsWithIds and hand them to the parent constructor. The
 * dirty-flag bookkeeping is kept only so the base class sees bindings as pending until the first
 * executeBindings, which writes nothing to the views.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecycleTrumpetBinding extends RecoveryRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are found by view id; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.tv_recycling_trumpet_count, 3);
        sViewsWithIds.put(R.id.tv_get_eight_coins, 4);
        sViewsWithIds.put(R.id.recovery_recycleView, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public RecycleTrumpetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecycleTrumpetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, consistent with onFieldChange always returning false; views follow
        // the parent's parameter order, so slot 4 (tv_get_eight_coins) precedes slot 3
        // (tv_recycling_trumpet_count).
        super(bindingComponent, root, 0,
                (BamenActionBar) bindings[1],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit suffices because there is nothing to track per variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, which makes hasPendingBindings false; no view is written.
            mDirtyFlags = 0;
        }
    }
}
