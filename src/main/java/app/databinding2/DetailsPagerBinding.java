/*
 * Wraps an inflated view tree whose root is a LinearLayout, finding an action bar, a
 * MagicIndicator, a split view and a ViewPager by id and passing them to the
 * ThreeLevelClassificationBinding parent. The view-only constructor fills a five-slot array from
 * the id table; the array constructor casts the slots, keeps slot 0 as the root and calls
 * invalidateAll to request a rebind. No variables are bound, so executeBindings only clears the
 * dirty flag that hasPendingBindings checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailsPagerBinding extends ThreeLevelClassificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these ids fill slots 1 to 4, and the 5 given to mapBindings must
        // stay one above the highest index.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator_details, 2);
        sViewsWithIds.put(R.id.view_split, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    // views

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 but is set to 1 by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1;

    public DetailsPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DetailsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pager (slot 4) is passed before the split view (slot 3), which goes in last as a
        // plain View, so the casts follow the parent's parameter order rather than the table's.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (MagicIndicator) bindings[2], (ViewPager) bindings[4]
                , (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Reports every variable id as set while storing nothing.
        switch (variableId){
            default:
                return true;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a binding pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
