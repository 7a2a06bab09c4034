/*
 * Binds a layout holding a refresh layout and a recycler view to a RebateApplyRecordViewModel. The
 * view model is only stored and no expression reads it, so executeBindings just clears the dirty
 * flags. The views are found by id once, in the constructor, and handed to the parent class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.invite.RebateApplyRecordViewModel;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class RefreshListBinding2 extends RebateApplyRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        // The constructor passes slot 2 before slot 1, because the parent takes the recycler view
        // first.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public RefreshListBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) objects[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) objects[1]);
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
            // Bit 0x2 stands for a full refresh; nothing here sets or reads any lower bit.
            mDirtyFlags = 0x2L;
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
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((RebateApplyRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RebateApplyRecordViewModel ViewModel) {
        // Stores the model in the parent's field without setting a dirty bit or requesting a
        // rebind, so setting it leaves the views as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, the pass only resets the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

}
