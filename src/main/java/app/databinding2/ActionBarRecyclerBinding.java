/*
 * Binds a LinearLayoutCompat root that holds an action bar and a RecyclerView, using the androidx
 * data binding runtime. The view constructor has ViewDataBinding.mapBindings walk the tree and
 * fill a three-slot array. Slot 0 is the root, and slots 1 and 2 come from the viewIds table. The
 * array constructor hands those views to the base class. No variables or observed fields are
 * bound, so the remaining overrides only set, clear and read one dirty flag.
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

public class ActionBarRecyclerBinding extends ActionBarRecyclerBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These numbers are array slots for mapBindings: action_bar fills slot 1 and recycler_view
        // fills slot 2, matching the casts in the array constructor, while slot 0 is kept for the
        // root.
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // -1 keeps every binding dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Creates a new instance of this class.
     * @param bindingComponent
     *     The binding component to use for data binding.
     * @param view
     *     The view tree that the binding will encompass.
     */
    public ActionBarRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        // The 3 is the slot count and must exceed the largest index in viewIds; with 2,
        // mapBindings would have no room for recycler_view at slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public ActionBarRecyclerBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Once mapBindings has found the root, its layout tag is no longer needed, so it is
        // cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and calls requestRebind, so a binding pass is
        // scheduled straight after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll and hasPendingBindings
            // take, so a concurrent invalidate is not seen half done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, yet nothing is stored or marked dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and returning false means a change callback never
        // requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
