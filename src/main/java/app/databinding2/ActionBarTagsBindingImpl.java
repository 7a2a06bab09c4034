/*
 * Concrete binding for a layout rooted in a LinearLayoutCompat. The constructor looks up six views
 * by id in one pass, hands five of them to the ShortVideoLibraryBinding superclass and keeps the
 * root itself. It binds no variables, so its bind cycle only tracks whether a rebind is pending:
 * construction marks it dirty and requests a rebind, and executeBindings clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ActionBarTagsBindingImpl extends ShortVideoLibraryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.action_bar, 1);
    viewsWithIds.put(R.id.refreshLayout, 2);
    viewsWithIds.put(R.id.tag_recycler, 3);
    viewsWithIds.put(R.id.tag_more, 4);
    viewsWithIds.put(R.id.recycler, 5);
  }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Starts at -1 with every bit set, so a new binding reports pending work before anything runs;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;
    public ActionBarTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array: the root plus the five ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ActionBarTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed local fields, which matches
        // onFieldChange always returning false; the casts follow the superclass parameter order,
        // not slot order.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag, then setRootTag tags the root with this binding so the binding
        // can be looked up from the root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks the library to schedule an executeBindings pass rather than running it here; that
        // pass resets the flags to 0.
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
        // Accepts any variableId and discards the value, so the result is true for every input.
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
            // Clearing the flag is the whole binding pass, since there is no expression to
            // evaluate; hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
