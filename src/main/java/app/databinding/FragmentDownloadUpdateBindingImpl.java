/*
 * Finds the fragment_download_update views by id, places them in a four-slot array and keeps the
 * flag that marks bindings as pending. The ids map to slot 1 for emptyView, slot 2 for the list
 * and slot 3 for the button. The constructor casts each slot to the field of the matching type.
 * With no variables or observed fields, executeBindings only clears dirtyFlags, which
 * invalidateAll sets under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDownloadUpdateBindingImpl extends FragmentDownloadUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_emptyView, 1);
        // The listView id goes to slot 2, which the constructor casts to RecyclerView. That id
        // must therefore name a RecyclerView in this layout, or the cast throws.
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.all_ignore, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentDownloadUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the all-ones value from the dirtyFlags initializer, which ran after
        // super, is replaced by 0x1 and a rebind is requested.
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
