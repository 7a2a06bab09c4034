/*
 * Binds a layout that includes a search bar sub-layout next to a FrameLayout. The IncludedLayouts
 * table tells mapBindings to build a SearchViewBinding for the include and put it in slot 1, and
 * the superclass exposes it as searchBar. Invalidation, pending-binding checks, lifecycle owner
 * and execution are all passed on to that child binding. A change to the child's model property
 * sets dirty bit 0x1 here. Bit 0x2 comes from invalidateAll, and executeBindings clears both
 * before running the child's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import app.databinding3.SearchViewBinding;

import com.torvenix.pellanix.basecommons.R;

public class SearchIncludeBinding extends BmSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Sized to the three binding slots.
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in slot 0, the root; its tag name and layout are matched, and its
        // binding goes into slot 1.
        includes.setIncludes(0
            , new String[] {"include_view_search"}
            , new int[] {1}
            , new int[] {R.layout.include_view_search});
        viewIds = new SparseIntArray();
        // Uses the appcenter R explicitly, because the imported R is the basecommons one that
        // holds the included layout.
        viewIds.put(com.torvenix.pellanix.appcenter.R.id.fl_layout, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SearchIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public SearchIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one local field, the search bar binding as field 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (SearchViewBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers searchBar as a child of this binding before the first invalidation.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child too means both layouts rebind on the next pass.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while only the child has work left, even when this binding's flags are 0.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that both bindings follow one lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id is ignored, and false is returned.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SearchViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(SearchViewBinding ModelSearchViewBinding, int fieldId) {
        // Only a change to the model property counts: it sets 0x1 and returns true so that a
        // rebind is scheduled. Other properties return false.
        if (fieldId == BindingVariables.model) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after the flags are cleared.
        ViewDataBinding.executeBindingsOn(searchBar);
    }
}
