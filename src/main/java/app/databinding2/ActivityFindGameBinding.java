/*
 * Binds a screen made of an action bar, a constraint layout, a nested scroll view, four recycler
 * views and two text views. The two-argument constructor lets mapBindings gather these views into
 * a ten-slot array. The three-argument constructor passes slots 1 to 9 to the superclass and keeps
 * slot 0 as root. mDirtyFlags holds the rebind state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class ActivityFindGameBinding extends FindGameActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is absent because the
     * constructor reads the root from that slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.sl_container, 3);
        sViewsWithIds.put(R.id.classify_recycler, 4);
        sViewsWithIds.put(R.id.category_recycler, 5);
        sViewsWithIds.put(R.id.characteristic_recycler, 6);
        sViewsWithIds.put(R.id.size_recycler, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
        sViewsWithIds.put(R.id.tv_find, 9);
    }

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * The array has 10 slots: the root at 0 plus the nine ids mapped above, whose highest slot is
     * 9.
     */
    public ActivityFindGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order. Slot 5 (category_recycler)
     * goes second and slot 4 (classify_recycler) goes fourth, so moving one of them swaps which
     * field gets which list.
     */
    public ActivityFindGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        // The bare root here is the constructor parameter, not the field. This stores the binding
        // on that view after its layout tag was cleared above.
        setRootTag(root);
        // The initializer of mDirtyFlags ran right after super() and set it to all ones. This call
        // narrows it to 1 and schedules the first bind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags, all set until the first binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
