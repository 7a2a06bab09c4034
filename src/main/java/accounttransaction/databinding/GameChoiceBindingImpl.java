/*
 * Concrete binding for a layout without binding expressions. It maps eleven view ids to binding
 * slots 1 to 11 and the root to slot 0, then hands the typed views to SuperValueHeadBinding.
 * Because nothing is observed, its rebind methods only set or clear a single dirty bit and never
 * touch a view.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class GameChoiceBindingImpl extends SuperValueHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot is the bindings index that the constructor casts to the matching view
        // type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rule_desc, 2);
        sViewsWithIds.put(R.id.purchase_record, 3);
        sViewsWithIds.put(R.id.interval_recycler, 4);
        sViewsWithIds.put(R.id.game_choice_layout, 5);
        sViewsWithIds.put(R.id.game_clean, 6);
        sViewsWithIds.put(R.id.game_choices, 7);
        sViewsWithIds.put(R.id.sort_tv, 8);
        sViewsWithIds.put(R.id.ll_no_data, 9);
        sViewsWithIds.put(R.id.nodata_layout, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
    }


    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public GameChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: index 0 for the root plus the eleven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12,
                sIncludes, sViewsWithIds));
    }
    public GameChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Zero local fields, because no observable values are registered. onFieldChange is
        // therefore never reached with a real slot.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // The root has no id entry above and comes from bindings[0].
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is nothing to refresh selectively.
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
        // Always false, because no fields are observed and so no change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. No view depends on any variable, so nothing is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
    }

    
}
