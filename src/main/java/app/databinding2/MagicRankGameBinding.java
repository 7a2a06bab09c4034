/*
 * Wraps a layout holding a MagicIndicator, a plain View and a FrameLayout under a LinearLayout
 * root, exposing them through PlayOnlineListBinding's fields with no data binding. The three ids
 * map to slots 1 to 3 and mapBindings fills a 4-slot array. The constructor hands slots 1 to 3 to
 * the parent while keeping slot 0 in rootLayout, and ends with invalidateAll so a rebind is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicRankGameBinding extends PlayOnlineListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Holds slot 0, the root. The parent constructor takes no root argument, so this class keeps
     * it itself.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_rank_game, 1);
        sViewsWithIds.put(R.id.view_type_split, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Sets a nonzero flag and schedules a rebind, after which executeBindings only resets the flag
     * to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MagicRankGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MagicRankGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (MagicIndicator) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        // Assigned after super because a field of this class cannot be set before the parent
        // constructor returns.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }
}
