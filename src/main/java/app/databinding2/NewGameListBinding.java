/*
 * Binds a refresh layout that wraps a recycler view, with no data variables. The refresh layout is
 * itself the root at slot 0, so the constructor clears its tag through the inherited refreshLayout
 * field and keeps no root field of its own. The field mboundView1 holds the pending-rebind flag
 * that invalidateAll, hasPendingBindings and executeBindings share under synchronized (this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGameListBinding extends FragmentNewGameStartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id entry, because the root fills slot 0. That gives
        // mapBindings a count of 2.
        sViewsWithIds.put(R.id.new_game_recycler_view, 1);
    }

    // dirty flags, non-zero while a rebind is pending
    public long mboundView1 = -1L;


    public NewGameListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    public NewGameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );

        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than ORing a bit, since one flag value is all this binding tracks.
            mboundView1 = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mboundView1 != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind only marks the pending work as done and hasPendingBindings
        // then returns false.
        synchronized (this) {
            mboundView1 = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
