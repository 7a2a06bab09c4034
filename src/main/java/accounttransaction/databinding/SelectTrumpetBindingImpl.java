/*
 * Sets tvAddGameHint to one of two string resources chosen by the boolean field taurusFilter of
 * SelectTrumpetViewModel. setViewModel and invalidateAll record a dirty bit under the object lock
 * and ask for a rebind; executeBindings takes and clears the flags, reads the field and writes the
 * text. taurusFilter is read as a plain field, not an observable, so changing it on an already
 * bound model shows up only after setViewModel or invalidateAll runs again.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accounttransaction.viewmodel.SelectTrumpetViewModel;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.BR;

public class SelectTrumpetBindingImpl extends SelectTrumpetBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 6 are found by view id; slot 1 is tvAddGameHint and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 2);
        sViewsWithIds.put(R.id.linear_details_view, 3);
        sViewsWithIds.put(R.id.linear_select_game, 4);
        sViewsWithIds.put(R.id.tv_trumpet_count, 5);
        sViewsWithIds.put(R.id.trumpet_recyclerView, 6);
    }

    /**
     * Bits: 0x1 view model set, 0x2 full invalidation; 0x4 and 0x8 are set only on the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public SelectTrumpetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the bindings array size, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SelectTrumpetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observable slots, so taurusFilter changes are never observed and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (BamenActionBar) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (RecyclerView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and tvAddGameHint carry binding tags, and both are cleared now that
        // mapBindings has found them.
        this.tvAddGameHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Enough on its own because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SelectTrumpetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectTrumpetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the model, including to null, makes the next executeBindings rewrite the
            // hint text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvAddGameHintAndroidStringStrAddGameHintSellTvAddGameHintAndroidStringStrAddGameHintRecycle = null;
        boolean viewModelTaurusFilter = false;
        SelectTrumpetViewModel viewModel = mViewModel;

        // 0x3 matches either bit, so a new model and a full invalidation are handled the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model taurusFilter stays false, so the recycle hint is shown.
                if (viewModel != null) {
                    // read viewModel.taurusFilter
                    viewModelTaurusFilter = viewModel.taurusFilter;
                }
            // Records which branch was taken, 0x8 for true and 0x4 for false, on the local copy
            // only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTaurusFilter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.taurusFilter ? @string/str_add_game_hint_sell : @string/str_add_game_hint_recycle
                tvAddGameHintAndroidStringStrAddGameHintSellTvAddGameHintAndroidStringStrAddGameHintRecycle = ((viewModelTaurusFilter) ? (this.tvAddGameHint.getResources().getString(R.string.str_add_game_hint_sell)) : (this.tvAddGameHint.getResources().getString(R.string.str_add_game_hint_recycle)));
        }
        // The text is resolved through the TextView's own resources. Example: taurusFilter true
        // selects str_add_game_hint_sell, false or no model selects str_add_game_hint_recycle.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddGameHint, tvAddGameHintAndroidStringStrAddGameHintSellTvAddGameHintAndroidStringStrAddGameHintRecycle);
        }
    }

}
