/*
 * Binds a list-row layout of five TextViews under a LinearLayout root, with no variables and no
 * observed fields, so this binding never writes text itself. mapBindings finds the text views by
 * id and places them in slots 1 to 5 of a six-slot array. The constructor hands them to the
 * superclass in its own argument order, which differs from slot order.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecoveryItemBinding extends AbstractRecoveryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array mapBindings builds. For example, tv_recovery_state
        // lands in slot 5 and is the third TextView passed to the superclass.
        sViewsWithIds.put(R.id.tv_recovery_name, 1);
        sViewsWithIds.put(R.id.tv_recovery_time, 2);
        sViewsWithIds.put(R.id.tv_trumpet_id, 3);
        sViewsWithIds.put(R.id.tv_recovery_bmb, 4);
        sViewsWithIds.put(R.id.tv_recovery_state, 5);
    }

    public RecoveryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecoveryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapBindings used it, leaving
        // it free for other code.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only clears the bit set by invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
