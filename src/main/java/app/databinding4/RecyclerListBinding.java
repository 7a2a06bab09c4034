/*
 * Binds a list screen made of an action bar, a SmartRefreshLayout and a RecyclerView under a
 * LinearLayout root, passing the three children to the superclass as typed fields. It binds no
 * variables. Its one dirty bit only marks the first pass as pending: the constructor's
 * invalidateAll sets it and executeBindings clears it.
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

public class RecyclerListBinding extends ActivityAllCashCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The values are slot indexes in the array that mapBindings fills; the root takes slot 0
        // through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the RecyclerView) is passed before slot 2 (the SmartRefreshLayout) to match the
        // superclass parameter order.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]

                , (androidx.recyclerview.widget.RecyclerView) bindings[3]

                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]

        );

        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The sole flag, cleared by executeBindings.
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
        boolean variableSet = true;
        // Any variableId yields true; nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the bind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
