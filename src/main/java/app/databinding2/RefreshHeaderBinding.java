/*
 * Binds a six-slot layout with a constraint root, a sticky header, an included header view, a
 * loading frame, a refresh layout and a RecyclerView. All views except the root go to the
 * superclass, and this class keeps the ConstraintLayout. There are no variables, and a single
 * dirty bit records rebind requests that executeBindings clears without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshHeaderBinding extends NewGamePublishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are matched by id, while slots 0 and 1, the root and the sticky header, come
     * from their tags.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // This view is mapped by its id and passed on as a plain View, with no binding of its own.
        viewIds.put(R.id.includeHeader, 2);
        viewIds.put(R.id.refresh_layout, 3);
        viewIds.put(R.id.loading, 4);
        viewIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;
    public long dirtyFlags = -1L;

    public RefreshHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the highest mapped slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public RefreshHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: for example, the loading frame from
        // slot 4 comes before the list from slot 5.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (FrameLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[3]
                , (StickyHeadContainer) bindings[1]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Both tag-mapped views have their tags cleared before the root is tagged with this
        // binding.
        this.stickyHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For data binding framework
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit in use, set again on every invalidation.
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
        // Nothing is bound from data, so the pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
