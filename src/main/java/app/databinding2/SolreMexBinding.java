/*
 * Wires a layout holding an action bar, a line view, a NestedScrollView and a LinearLayout to its
 * base binding, using five slots with the RelativeLayout root in slot 0. There are no includes and
 * no observed fields. The only state is a dirty flag, set to 0x1 by invalidateAll and cleared by
 * executeBindings, which updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class SolreMexBinding extends SolreMexBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 4. The total of 5 given to mapBindings adds the root slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.nested_view, 3);
        sViewsWithIds.put(R.id.ll_game_classify, 4);
    }

    // views
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    public SolreMexBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SolreMexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's: ll_game_classify (slot 4) comes before
        // nested_view (slot 3), and view_line (slot 2) comes last.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (View) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the view tree lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id returns true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
