/*
 * Binds a layout holding a radio group with two radio buttons under a linear root, with no
 * variables or expressions. The public constructor collects views into a four-slot array through
 * mapBindings, and the second constructor passes slots 1 to 3 to the parent, keeps slot 0 as the
 * root and marks the binding dirty. Each bind pass only clears the flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class UpdateSexBinding2 extends UpdateSexBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the group and both buttons their slots; slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.id_rg_fragment_updateSex_selector, 1);
        viewIds.put(R.id.id_rb_fragment_updateSex_male, 2);
        viewIds.put(R.id.id_rb_fragment_updateSex_female, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;


    public UpdateSexBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public UpdateSexBinding2(DataBindingComponent bindingComponent, View root, Object[] roots) {
        // Superclass order is male (slot 2), female (slot 3), then group (slot 1).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatRadioButton) roots[2]
                , (androidx.appcompat.widget.AppCompatRadioButton) roots[3]
                , (android.widget.RadioGroup) roots[1]
        );
        this.rootLayout = (android.widget.LinearLayout) roots[0];
        // Removes the binding tag from the root after mapBindings has found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the dirty flags start at 0x1 here.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is reported as set and the value is discarded.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count given to super is 0.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a bind pass just clears the flags and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
