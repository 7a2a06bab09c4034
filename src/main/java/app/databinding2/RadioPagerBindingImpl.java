/*
 * Concrete binding for the game rank fragment layout: it locates a radio group, a default radio
 * button and a ViewPager under a LinearLayoutCompat root and passes them to
 * FragmentGameRankBinding. mapBindings uses the static id table to fill a four-slot array. One
 * lock-guarded dirty word ties invalidateAll, hasPendingBindings and executeBindings together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class RadioPagerBindingImpl extends FragmentGameRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // radio_group, rb_default and view_pager take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.rb_default, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public RadioPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RadioPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots 1 to 3 in order; the radio group must be an XRadioGroup, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.weight.XRadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The LinearLayoutCompat root from slot 0 has its tag cleared, and then setRootTag
        // associates it with this binding.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and queues a rebind, so hasPendingBindings starts out true.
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
            // 0x1 after invalidateAll gives true; 0 after executeBindings gives false.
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
            // Resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
