/*
 * Binds a details screen's layout that has no data variables. The constructors collect the root
 * LinearLayout, an action bar and six TextViews and hand all but the root to the parent class. The
 * dirty-flag methods only track one "rebind everything" bit, and executeBindings clears that bit
 * without writing to any view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class ActivityBeanDetailsBinding2 extends ActivityBeanDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, which
        // becomes rootLayout below.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.txt_detailstype, 2);
        sViewsWithIds.put(R.id.txt_money, 3);
        sViewsWithIds.put(R.id.txt_tradename, 4);
        sViewsWithIds.put(R.id.txt_rechargetype, 5);
        sViewsWithIds.put(R.id.txt_tradetime, 6);
        sViewsWithIds.put(R.id.txt_tradeno, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityBeanDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBeanDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out of numeric order (5 before 4, 7 before 6), so the parent's parameter order
        // decides which field gets which TextView; the 0 means no observable objects are
        // registered.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1 and asks for a first pass, which only clears it
        // again.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
