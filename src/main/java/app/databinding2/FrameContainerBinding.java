/*
 * Binds a two-view container layout in which both views are found by their tags, since viewIds is
 * null. Slot 0 is the FrameLayout root kept here, and slot 1 is the LinearLayoutCompat handed to
 * the superclass as its container. A single dirty bit tracks requested rebinds, and
 * executeBindings clears it without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameContainerBinding extends VerticalPopularBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means no view is looked up by id; mapBindings fills both slots from tags alone.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final FrameLayout frameLayout;
    public long dirtyFlags = -1L;

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
        );
        // Both tagged views have their tags cleared after mapping, and setRootTag then marks the
        // root.
        this.container.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports every id as set.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit in use; it stays set until executeBindings runs.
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
        // No views take data, so the pass only clears the bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
