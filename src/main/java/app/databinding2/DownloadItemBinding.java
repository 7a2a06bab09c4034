/*
 * Concrete ItemHistoryVersionBinding for a layout with a ConstraintLayout root and three mapped
 * children: item_view, download_layout and bpb_item_down. The two-argument constructor fills a
 * four-slot array with mapBindings. The array constructor casts each slot to its view type, hands
 * the children to the parent constructor, keeps the root here and marks the binding dirty. No
 * variables or observed fields exist, so executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class DownloadItemBinding extends ItemHistoryVersionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 3; slot 0 holds the root, so mapBindings is asked for 4 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.item_view, 1);
        viewIdMap.put(R.id.download_layout, 2);
        viewIdMap.put(R.id.bpb_item_down, 3);
    }

    public DownloadItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public DownloadItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 3
        // (bpb_item_down) is passed first, then slot 2, then slot 1.
        super(
                bindingComponent,
                root,
                0,
                (com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) bindings[3],
                (android.widget.LinearLayout) bindings[2],
                (com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView) bindings[1]);
        // The root view is not passed to the parent constructor, so it is only reachable through
        // this field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because dirtyFlags starts at -1
     * and invalidateAll sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    /**
     * Views are never updated here; a rebind only resets the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
