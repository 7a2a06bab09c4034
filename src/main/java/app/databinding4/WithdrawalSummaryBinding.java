/*
 * Concrete binding for a withdrawal records screen with an action bar, a refresh container, a
 * summary text view and a RecyclerView, and no binding variables. The constructor finds these
 * views through viewIdMap and passes them to the ActivityWithdrawalRecordsBinding base class. It
 * keeps the root LinearLayoutCompat itself. The dirty flag is the only state, and each pass just
 * clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public class WithdrawalSummaryBinding extends ActivityWithdrawalRecordsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeInfo = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 hold the id-mapped views, and slot 0 holds the root.
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.refreshLayout, 2);
        viewIdMap.put(R.id.tv_withdrawal_summary, 3);
        viewIdMap.put(R.id.recycle_view, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public WithdrawalSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs an array longer than the largest slot, 4, hence 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includeInfo, viewIdMap));
    }
    public WithdrawalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is action bar (slot 1), list (slot 4), refresh layout (slot 2), then
        // summary text (slot 3), so the indices are not sequential.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is a LinearLayoutCompat, and the cast fails if the layout's root changes type.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and queues a pass, so hasPendingBindings is true until that pass clears
        // it.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
