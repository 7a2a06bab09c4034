/*
 * Binds a three-slot layout whose refresh layout and RecyclerView are found by id and handed to
 * the superclass, while this class keeps the LinearLayout root. No variables are bound. A single
 * dirty bit marks requested rebinds, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshBinding extends RebateGiftCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is the refresh layout and slot 2 the list; the root in slot 0 is found by tag.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.refresh_layout, 1);
        viewIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SmartRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public SmartRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes first in the superclass parameters, even though it sits in the higher
        // slot.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value dropped.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit in use, so hasPendingBindings stays true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the bit is all this pass does.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
