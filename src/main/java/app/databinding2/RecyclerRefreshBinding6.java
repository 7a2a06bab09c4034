/*
 * Binds a refresh layout that wraps a recycler view, with no data variables to apply. The refresh
 * layout is the root at slot 0 and reaches the parent as its SmartRefreshLayout argument. The
 * constructor clears its tag through the inherited refreshLayout field. mboundView1 is the
 * pending-rebind flag: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it, each under synchronized (this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding6 extends FragmentSingleNewProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.recycler_view takes slot 1 and the root takes slot 0, hence the count of 2 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // dirty flags, non-zero while a rebind is pending
    public long mboundView1 = -1L;


    public RecyclerRefreshBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    public RecyclerRefreshBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );

        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so the first executeBindings clears mboundView1 to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mboundView1 = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mboundView1 != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so resetting the flag is the whole rebind.
            mboundView1 = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
