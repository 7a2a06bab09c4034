/*
 * Wires the card-detail layout's nineteen id-only views into the typed fields of its parent
 * binding and keeps a dirty-flag word that drives no view update. The one-argument constructor
 * asks ViewDataBinding.mapBindings for a 20-slot array, with slot 0 holding the root and slots 1
 * to 19 filled through sViewsWithIds. The second constructor casts each slot and hands it to the
 * parent. Because no expressions are bound, invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class BmCardDetailBinding extends ActivityCardDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes2 = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; mapBindings stores a view found
        // with that id at the given index, so every index must stay unique and below the 20 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.linear_card, 2);
        sViewsWithIds.put(R.id.relat_title, 3);
        sViewsWithIds.put(R.id.bmcard_total, 4);
        sViewsWithIds.put(R.id.relat_futitle, 5);
        sViewsWithIds.put(R.id.bmcard_balance, 6);
        sViewsWithIds.put(R.id.bmcard_vipgarde, 7);
        sViewsWithIds.put(R.id.bmcard_usagetype, 8);
        sViewsWithIds.put(R.id.linear_time, 9);
        sViewsWithIds.put(R.id.bmcard_time, 10);
        sViewsWithIds.put(R.id.linear_source, 11);
        sViewsWithIds.put(R.id.voucher_source, 12);
        sViewsWithIds.put(R.id.linear_greamtype, 13);
        sViewsWithIds.put(R.id.bmcard_greamtype, 14);
        sViewsWithIds.put(R.id.tv_query_game, 15);
        sViewsWithIds.put(R.id.linear_explain, 16);
        sViewsWithIds.put(R.id.bmcard_explain, 17);
        sViewsWithIds.put(R.id.linear_introduce, 18);
        sViewsWithIds.put(R.id.bmcard_introduce, 19);
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll replaces this with 0x1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public BmCardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes2, sViewsWithIds));
    }

    public BmCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange can always return false; each cast must match the view type the layout
        // puts at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the root view
        // returns this instance.
        this.setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Reports every variable id as set but stores nothing, since this binding holds no
        // variable fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
