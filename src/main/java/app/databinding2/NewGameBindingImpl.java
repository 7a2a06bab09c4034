/*
 * Concrete binding for the new game layout: it finds an action bar, a MagicIndicator and a
 * ViewPager under a LinearLayout root and passes them to ActivityNewGameBinding. The static id
 * table assigns slots 1 to 3, and mapBindings fills them. A dirty-flag word under this object's
 * lock is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class NewGameBindingImpl extends ActivityNewGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so bamenActionBar, magic_indicator_new_game and vp_new_game take
        // slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bamenActionBar, 1);
        sViewsWithIds.put(R.id.magic_indicator_new_game, 2);
        sViewsWithIds.put(R.id.vp_new_game, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order and the superclass parameter order coincide, 1 then 2 then 3; any
        // mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The LinearLayout root comes from slot 0; its tag is cleared before setRootTag marks the
        // root for this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the flags from the initializer's all ones to 0x1 and requests the first rebind.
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
            // Pending exactly while a flag bit is set, from invalidateAll until executeBindings
            // runs.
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
            // Resets the flags and touches no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
