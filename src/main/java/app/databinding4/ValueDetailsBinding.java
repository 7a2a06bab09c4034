/*
 * Concrete binding for a value-details screen with an action bar, a tab indicator and a ViewPager,
 * none of which has binding expressions. The constructor finds the three views through viewIdMap
 * and hands them to the ActivityAchievementValueDetailsBinding base class. It keeps the root
 * LinearLayout itself. Binding passes only clear the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public class ValueDetailsBinding extends ActivityAchievementValueDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeInfo = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 3 are mapped by id; slot 0 is left for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.magic_indicator_value_details, 2);
        viewIdMap.put(R.id.vp_value_details, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ValueDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers the root plus the three mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeInfo, viewIdMap));
    }
    public ValueDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the base arguments come in slot order 1, 2, 3.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The cast must match the layout's root view type, or construction fails with
        // ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which resets the flag to 0.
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
        // No expressions exist, so clearing the flag is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
