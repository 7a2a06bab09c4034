/*
 * Concrete binding for a refreshable list layout that embeds a single_game_application layout as a
 * header binding. The header is a child binding. This class registers it and forwards
 * invalidation, pending checks, the lifecycle owner and execution to it, so a caller only drives
 * the outer binding. It has no variables of its own. Its dirty flags only record that the header
 * or the whole layout changed, and each pass ends by running the header's bindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class SingleGameListBinding extends FragmentRebateApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeInfo;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Four slots: 0 is the SmartRefreshLayout root, 1 the LinearLayout holding the include, 2
        // the header binding, and 3 the mapped RecyclerView.
        includeInfo = new ViewDataBinding.IncludedLayouts(4);
        // Index 1 is the view that contains the include; the header's binding object is placed in
        // slot 2.
        includeInfo.setIncludes(1, 
            new String[] {"single_game_application"},
            new int[] {2},
            new int[] {com.torvenix.pellanix.usercenter.R.layout.single_game_application});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SingleGameListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeInfo, viewIdMap));
    }
    public SingleGameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the header binding can be observed as field 0.
        super(bindingComponent, root, 1
            , (app.databinding4.SingleGameApplicationBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the header as a child of this binding, so the outer binding coordinates its
        // rebinds.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarded so that a full invalidation here also refreshes the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings observe with the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding4.SingleGameApplicationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding4.SingleGameApplicationBinding HeaderItem, int fieldId) {
        // Only BR._all sets a flag; a change to a single header property returns false and
        // triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's bindings as part of this pass, after the outer flags have been
        // cleared.
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
