/*
 * Concrete binding for the tip-off message layout. It maps the action bar, recycler and edit text
 * ids to slots 1 to 3 and has the library collect them, with the root linear layout in slot 0. It
 * then passes them to the parent. With no variables, executeBindings only clears the pending flag
 * that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTipOffMessageBindingImpl extends FragmentTipOffMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Here slot order matches the parent's parameter order, so slots 1, 2 and 3 go straight to
        // actionBar, reasonRecyclerView and reportEditText.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.recycler_reason, 2);
        sViewsWithIds.put(R.id.report_et, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentTipOffMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTipOffMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones initial value to 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
