/*
 * Binds a message-list layout whose root is a SmartRefreshLayout wrapping a RecyclerView. It has
 * no variables, so it only passes both views to the parent and runs binding passes that clear one
 * flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class FragmentMessageListBinding2 extends FragmentMessageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout is the root in slot 0, so only the RecyclerView needs an id entry.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    public long mDirtyFlags = -1L;

    public FragmentMessageListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentMessageListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as the SmartRefreshLayout argument, and this class keeps no
        // separate rootLayout field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears refreshLayout's inflation tag before setRootTag attaches this binding to root.
        this.refreshLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is reported as set; nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no views to update and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
