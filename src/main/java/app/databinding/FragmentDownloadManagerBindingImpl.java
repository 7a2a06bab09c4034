/*
 * Collects the fragment_download_manager views into a four-slot array and holds the
 * pending-binding flag. Slots 2 and 3 come from ids in sViewsWithIds. Slot 1, the FrameLayout, has
 * no id entry, so mapBindings fills it from the view's binding tag. The layout declares no
 * variables, so the remaining methods only track dirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDownloadManagerBindingImpl extends FragmentDownloadManagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No entry here points to slot 1. That slot is filled from the view's tag, not from an id.
        sViewsWithIds.put(R.id.id_emptyView, 2);
        sViewsWithIds.put(R.id.listView, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentDownloadManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (ListView) bindings[3]
            );
        // Clears the tag that mapBindings used to find slot 1, in the same way the root's tag is
        // cleared below.
        this.emptyViewContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come last. The dirtyFlags initializer ran right after super, and this call resets
        // the flags to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
