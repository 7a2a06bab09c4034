/*
 * Binds a layout whose LinearLayoutCompat root holds an action bar and a RecyclerView, and hands
 * those two views to the superclass constructor. The view-only constructor has mapBindings collect
 * the views, then the array constructor casts them, tags the root and marks the binding dirty.
 * There are no variables or observed fields, so the dirty flag only moves between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class ActionBarRecycleViewBinding extends HistoricalGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        viewIdMap.put(R.id.action_bar, 1);
        // Indices 1 and 2 are the array slots mapBindings fills for these ids. Slot 0 holds the
        // root, which is why the array size passed below is 3.
        viewIdMap.put(R.id.recycle_view, 2);
    }

    public ActionBarRecycleViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ActionBarRecycleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[2]);

        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which clears the flag, so hasPendingBindings
        // reports true only between the two calls.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
