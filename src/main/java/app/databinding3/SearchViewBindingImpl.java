/*
 * Concrete binding for the search bar layout: it finds the four views once and hands them to the
 * parent's fields, keeping the LinearLayoutCompat root in rootLayout. The first constructor calls
 * mapBindings, which fills five slots, the root at index 0 and the ids from sViewsWithIds at 1 to
 * 4. The second constructor casts those slots in the parent's parameter order. The layout has no
 * variables, so state is a single dirty flag set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchViewBindingImpl extends SearchViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ib_search_back is slot 1, but its field comes second in the parent's constructor, after
        // et_search_content at slot 2. The constructor below therefore reads the slots in the
        // order 2, 1, 3, 4.
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.ib_search_back, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.et_search_content, 2);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.ib_search_clean, 3);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.id_ib_include_viewSearch_search, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public SearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag bit used; any nonzero value counts as pending.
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
        return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
