/*
 * Concrete binding for a layout with three ToggleButtons in RelativeLayout rows under an action
 * bar, with no bound variables or expressions. The first constructor asks mapBindings to collect
 * 12 views into an array, using the id-to-index table built in the static block, with index 0
 * holding the root. The second constructor casts those slots into the base class's view fields.
 * Because nothing is bound, the dirty-flag cycle only sets and clears one bit: invalidateAll marks
 * it and schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class ActivityEnableAtVerifyBinding extends EnableAtVerifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit is set (-1) only until the constructor's invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivityEnableAtVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0, plus the eleven ids mapped at 1 to 11 in the static
        // block. No layouts are included, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityEnableAtVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6], (RelativeLayout) bindings[2], (ToggleButton) bindings[4]
                , (ToggleButton) bindings[11], (ToggleButton) bindings[8], (TextView) bindings[10]
                , (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared, and setRootTag then records this binding on root so
        // that DataBindingUtil can look it up from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // This runs last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and any id yields true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass. After
            // it, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        // The slot numbers must match the casts in the second constructor. For example,
        // R.id.tb_bargaining_check is put at 11 and becomes the ToggleButton taken from
        // bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.rl_sms_verification_for_recall, 2);
        sViewsWithIds.put(R.id.tv_sms_verification_for_recall, 3);
        sViewsWithIds.put(R.id.sw_phone_number_check, 4);
        sViewsWithIds.put(R.id.tv_transaction_sms_notification, 5);
        sViewsWithIds.put(R.id.rl_commodity_price_reduction_message, 6);
        sViewsWithIds.put(R.id.tv_commodity_price_reduction_message, 7);
        sViewsWithIds.put(R.id.tb_price_reduction_check, 8);
        sViewsWithIds.put(R.id.rl_commodity_bargaining_message, 9);
        sViewsWithIds.put(R.id.tv_commodity_bargaining_message, 10);
        sViewsWithIds.put(R.id.tb_bargaining_check, 11);
    }
}
