/*
 * Builds a concrete binding over a view tree. mapBindings walks the root into nine slots, and
 * slots 2 to 8 come from the id table in viewsWithIds. The constructor hands slots 1 to 8 to the
 * ThematicDetailsBinding parent and keeps slot 0 as the root FrameLayout. A single dirty flag,
 * guarded by the instance lock, ties invalidateAll, hasPendingBindings and executeBindings
 * together, and no variables or observable fields are bound.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ThematicDetailBinding extends ThematicDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot index in the bindings array. Indexes 0 and 1 are absent here,
        // and the constructor reads them as the root FrameLayout and the collapsing toolbar.
        viewsWithIds.put(R.id.coordinatorLayout, 2);
        viewsWithIds.put(R.id.appBarLayout, 3);
        viewsWithIds.put(R.id.common_toolbar, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.thematic_details_magic, 6);
        viewsWithIds.put(R.id.thematic_detail_vp, 7);
        viewsWithIds.put(R.id.id_special_bottom_comment, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ThematicDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public ThematicDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags on the root FrameLayout and the collapsing toolbar removes the markers
        // mapBindings used to find them. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Worked trace: construction sets the flag to 1, so this returns true until
            // executeBindings zeroes it. After that it returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
