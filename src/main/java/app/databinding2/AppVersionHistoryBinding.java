/*
 * Binds a version-history item layout whose root is a ConstraintLayout. The first constructor has
 * mapBindings collect the root and 14 id-mapped views into a 15-slot array, and the second casts
 * each slot into the base class fields. No variables or expressions are bound, so the only state
 * is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * all under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public class AppVersionHistoryBinding extends ItemGameSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * indexes run from 1 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.download_layout, 2);
        sViewsWithIds.put(R.id.bpb_item_down, 3);
        sViewsWithIds.put(R.id.linear_activity, 4);
        sViewsWithIds.put(R.id.tv_circle, 5);
        sViewsWithIds.put(R.id.tv_weekly_game_activities, 6);
        sViewsWithIds.put(R.id.tv_voucher, 7);
        sViewsWithIds.put(R.id.tv_easy_play, 8);
        sViewsWithIds.put(R.id.tv_historical_version_number, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.linear_history, 11);
        sViewsWithIds.put(R.id.recycle_view, 12);
        sViewsWithIds.put(R.id.ll_history_version, 13);
        sViewsWithIds.put(R.id.tv_retract, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings;
     * the constructor then narrows it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AppVersionHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AppVersionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, e.g. slot 3 (bpb_item_down) goes first and slot
        // 10 (view_line) last, so a new id needs both a table entry and the matching argument
        // position.
        super(bindingComponent, root, 0, (BmDetailProgressNewButton) bindings[3], (LinearLayout) bindings[2], (BmAppInfoItemView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (RecyclerView) bindings[12], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
