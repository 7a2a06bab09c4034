/*
 * Exposes an order detail layout, made of an action bar plus fifteen AppCompatTextViews under a
 * LinearLayout root, through BillDetailsBinding's fields without binding any data. Ids map to
 * slots 1 to 16 and mapBindings builds a 17-slot array. The array constructor casts slots 1 to 16
 * for the parent while keeping slot 0 as rootLayout. invalidateAll at the end of construction
 * leaves mDirtyFlags at 1, so hasPendingBindings is true until executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class OrderDetailBinding extends BillDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_order_amount, 3);
        sViewsWithIds.put(R.id.tv_order_state, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(R.id.tv_create_time_value, 6);
        sViewsWithIds.put(R.id.tv_order_number, 7);
        sViewsWithIds.put(R.id.tv_order_number_value, 8);
        sViewsWithIds.put(R.id.tv_bm_coin, 9);
        sViewsWithIds.put(R.id.tv_bm_coin_value, 10);
        sViewsWithIds.put(R.id.tv_bm_coin_card, 11);
        sViewsWithIds.put(R.id.tv_bm_coin_card_value, 12);
        sViewsWithIds.put(R.id.tv_voucher, 13);
        sViewsWithIds.put(R.id.tv_voucher_value, 14);
        sViewsWithIds.put(R.id.tv_actual_payment, 15);
        // The last slot is 16; the size passed to mapBindings must stay one above it.
        sViewsWithIds.put(R.id.tv_actual_payment_value, 16);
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
     * Returns true for any id and stores nothing, so no variable changes what is shown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 15
        // comes second and slot 2 fourteenth. Each slot's view must be the cast type, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears any tag on the root after mapping, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }
}
