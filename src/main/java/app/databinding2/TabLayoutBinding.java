/*
 * Concrete FragmentZeroYuanZoneBinding for a layout with a FrameLayout root and seven mapped
 * children, ids ll_parent through fragment_container. mapBindings fills an eight-slot array. The
 * array constructor casts the slots and passes the children to the parent constructor in that
 * constructor's own order. It keeps the root in container, tags it and marks the binding dirty.
 * With no variables or observed fields, executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class TabLayoutBinding extends FragmentZeroYuanZoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 7 come from this table and slot 0 holds the root, so mapBindings is asked for 8
     * slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This is the root FrameLayout from slot 0. It is a different view from fl_tab_container in
     * slot 2, which goes to the parent.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ll_parent, 1);
        viewIdMap.put(R.id.fl_tab_container, 2);
        viewIdMap.put(R.id.tv_tab_first, 3);
        viewIdMap.put(R.id.tv_tab_second, 4);
        viewIdMap.put(R.id.tv_tab_third, 5);
        viewIdMap.put(R.id.tv_tab_fourth, 6);
        viewIdMap.put(R.id.fragment_container, 7);
    }

    public TabLayoutBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public TabLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument order is not slot order. For example, slot 6 (tv_tab_fourth) is passed
        // fifth, before slots 4 and 5, so adding an id means checking both the slot number and the
        // parent's parameter position.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.FrameLayout) bindings[2],
                (android.widget.FrameLayout) bindings[7],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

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
     * Nothing is bound to views; resetting the flag makes hasPendingBindings false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
