/*
 * Concrete binding for a layout with an action bar, a magic indicator, a ViewPager and a bubble
 * TextView. It locates these by id into slots 1 to 4 and the root ConstraintLayout into slot 0,
 * then passes them to MyTransactionActivityBinding. There are no binding expressions, so
 * invalidateAll, hasPendingBindings and executeBindings just set, test and clear one dirty bit.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class TabIndicatorBindingImpl extends MyTransactionActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The constructor reads each view back from the slot listed here and casts it to its
        // concrete type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mActionBar, 1);
        sViewsWithIds.put(R.id.tab_indicator, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
        sViewsWithIds.put(R.id.tv_bubble_view, 4);
    }


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public TabIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots, the root plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }
    public TabIndicatorBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Zero local fields, because there is nothing to observe. The super constructor argument
        // order differs from the slot order.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Taken from slot 0 and kept as the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one bit means "pending". executeBindings clears it without updating any view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any slot, because nothing is registered for observation.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole bind pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        return true;
    }

    
}
