/*
 * Binds a layout holding a hint bar, a refresh layout and a list, with no variables or binding
 * expressions. mapBindings fills a four-slot array, the second constructor passes slots 1 to 3 to
 * the parent in its parameter order, keeps slot 0 as the root, and then marks the binding dirty.
 * Executing bindings only resets the flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class VoucherCombinationBinding2 extends GameExclusiveCouponBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets its slot; slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ll_voucher_combination_hint, 1);
        viewIds.put(R.id.refreshLayout, 2);
        viewIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout3;


    public VoucherCombinationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public VoucherCombinationBinding2(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // The parent takes hint, list, then refresh layout, so slots are passed as 1, 3, 2 rather
        // than in id order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) roots[1]
                , (androidx.recyclerview.widget.RecyclerView) roots[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) roots[2]
        );
        this.rootLayout3 = (androidx.appcompat.widget.LinearLayoutCompat) roots[0];
        // Drops the root's binding tag once it has been mapped.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1, because field initializers have already run
        // when the body executes.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and the value is ignored.
        return true;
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags ends the pass and hasPendingBindings becomes
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
