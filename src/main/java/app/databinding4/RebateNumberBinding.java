/*
 * Binds a layout of rebate-count views that has no binding variables. The constructor only finds
 * the views and hands them to the parent class, and every rebind pass just clears the dirty flags.
 * invalidateAll and the first bind still go through requestRebind, so hasPendingBindings reports
 * true until that pass has run.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public class RebateNumberBinding extends SmallRecyclingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id. The constructor passes them in the order 1, 3, 4, 2 to
        // match the parent's parameters.
        sViewsWithIds.put(R.id.tv_daily_rebate_number, 1);
        sViewsWithIds.put(R.id.view_weekend_rebate_number, 2);
        sViewsWithIds.put(R.id.tv_holiday_rebate_number, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public RebateNumberBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RebateNumberBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[3]
                , (View) objects[4]
                , (View) objects[2]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because a full refresh is the only thing to track.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as accepted, and nothing is stored.
            return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

}
