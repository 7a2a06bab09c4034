/*
 * Maps a four-view layout under a RelativeLayout root onto the typed fields of
 * DetailModificationCharacteristicsBinding and binds no data. mapBindings fills a 5-slot array,
 * with the root at 0 and the ids at 1 to 4, and the array constructor casts each slot for the
 * parent. The dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public class GameModificationBinding extends DetailModificationCharacteristicsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;



    static {
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modification_title, 1);
        sViewsWithIds.put(R.id.tv_game_features, 2);
        sViewsWithIds.put(R.id.tv_modification_characteristics, 3);
        sViewsWithIds.put(R.id.tv_reminder, 4);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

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

    /**
     * Returns true for any id and stores nothing, so a set value has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GameModificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the highest slot, 4, plus one for the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GameModificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent argument order is not slot order: slot 2 goes in as AppCompatTextView and
        // slot 3 as MyTextView, so each of those views in the layout must have that type.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2],
                (MyTextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.relativeLayout1.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }
}
