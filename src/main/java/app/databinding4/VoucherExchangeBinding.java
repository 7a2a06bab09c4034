/*
 * Binds a layout with an action bar, a tab indicator, a view pager, two text views and a line
 * view, with no variables or expressions. The public constructor collects views into a seven-slot
 * array through mapBindings, and the second constructor passes slots 1 to 6 to the parent and
 * keeps slot 0 as the root. invalidateAll then marks the binding dirty, and each bind pass just
 * clears that mark.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class VoucherExchangeBinding extends AllVouchersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the six child ids to slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.magic_indicator, 2);
        viewIds.put(R.id.view_pager, 3);
        viewIds.put(R.id.tv_exchange_card, 4);
        viewIds.put(R.id.view_line, 5);
        viewIds.put(R.id.tv_exchange_voucher, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;


    public VoucherExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public VoucherExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] roots) {
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) roots[1]
                , (net.lucode.hackware.magicindicator.MagicIndicator) roots[2]
                , (android.widget.TextView) roots[4]
                , (android.widget.TextView) roots[6]
                , (android.view.View) roots[5]
                , (androidx.viewpager.widget.ViewPager) roots[3]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) roots[0];
        // Removes the root's binding tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have run once super returns, so this sets the dirty flags from all
        // ones to 0x1.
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
        // No variables exist, so any id is reported as set and the value is dropped.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observable field can change.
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
            // No expressions exist, so the pass only clears the flags and no more bindings are
            // pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
