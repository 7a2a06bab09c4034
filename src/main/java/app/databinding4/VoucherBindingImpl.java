/*
 * Binds a voucher-details layout, a LinearLayout root holding an action bar and rows of labels and
 * containers, to VoucherDetailsBinding. mapBindings fills a 27-slot array, with the root in slot 0
 * and 26 views with ids in slots 1 to 26. The constructor hands those 26 slots to the superclass
 * in that class's parameter order, then clears the root tag, registers the binding on the root and
 * schedules a rebind. The layout has no variables or expressions, so setVariable, onFieldChange
 * and executeBindings do no work on the views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class VoucherBindingImpl extends VoucherDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.linear_voucher, 2);
        sViewsWithIds.put(R.id.voucher_number, 3);
        sViewsWithIds.put(R.id.voucher_number_type, 4);
        sViewsWithIds.put(R.id.tv_trumpet_use, 5);
        sViewsWithIds.put(R.id.bm_cashcoupon_title, 6);
        sViewsWithIds.put(R.id.bm_cashcoupon_time, 7);
        sViewsWithIds.put(R.id.bm_cashcoupon_scope, 8);
        sViewsWithIds.put(R.id.voucher_use_type, 9);
        sViewsWithIds.put(R.id.voucher_use_type_content, 10);
        sViewsWithIds.put(R.id.voucher_use_type_more, 11);
        sViewsWithIds.put(R.id.voucher_use_type_card, 12);
        sViewsWithIds.put(R.id.linear_gettime, 13);
        sViewsWithIds.put(R.id.voucher_gittime, 14);
        sViewsWithIds.put(R.id.linear_termvalidity, 15);
        sViewsWithIds.put(R.id.voucher_time, 16);
        sViewsWithIds.put(R.id.voucher_expire, 17);
        sViewsWithIds.put(R.id.linear_used, 18);
        sViewsWithIds.put(R.id.voucher_used, 19);
        sViewsWithIds.put(R.id.linear_source, 20);
        sViewsWithIds.put(R.id.voucher_source, 21);
        sViewsWithIds.put(R.id.linear_leixing, 22);
        sViewsWithIds.put(R.id.voucher_leixing, 23);
        sViewsWithIds.put(R.id.tv_query_game, 24);
        sViewsWithIds.put(R.id.linear_introduce, 25);
        // The highest slot is 26, so the array passed to mapBindings needs 27 entries, with the
        // root in slot 0. Adding another id means raising that count as well.
        sViewsWithIds.put(R.id.voucher_introduce, 26);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public VoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public VoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 26 is passed exactly once, out of numeric order. For example,
        // linear_voucher in slot 2 is the eleventh argument. Most arguments are TextViews or
        // LinearLayouts, so a misplaced slot of the same type compiles and only shows up as the
        // wrong view in a field. A cast to the wrong class, such as FrameLayout on a TextView
        // slot, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind pass can see the whole
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Schedules the first binding pass. hasPendingBindings stays true until
                // executeBindings resets the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports true for any id, because there is nothing to store.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
