/*
 * Wraps an inflated view tree whose root is a LinearLayout, finding an action bar and a flow
 * layout by id and handing both to the GameLabelBinding parent. The view-only constructor fills a
 * three-slot array from the id table, and the array constructor casts those slots, keeps slot 0 as
 * the root and calls invalidateAll to mark the binding dirty and request a rebind. With no
 * variables or observed fields, executeBindings only clears the flag that hasPendingBindings
 * reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * This layout contains BamenActionBar and FlowLineNewLinLayout.
 */
public class ActionBarFlowBinding extends GameLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 holds the root, so these ids take slots 1 and 2; the casts in the array
        // constructor depend on exactly these numbers, and the size 3 given to mapBindings must
        // stay one above the highest index.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.flow_layout, 2);
    }

    // views

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1, every bit set, but the constructor's invalidateAll call overwrites it with 1
     * before any binding pass.
     */
    public long mDirtyFlags = -1;

    public ActionBarFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActionBarFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (FlowLineNewLinLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so no variable ever changes what
        // executeBindings does.
        switch (variableId){
            default:
                return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
