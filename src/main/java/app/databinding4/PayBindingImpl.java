/*
 * Binds a recharge layout to RechargeBinding: an action bar, an EditText, an XRadioGroup, a
 * Button, a CheckBox, a RecyclerView, a RadioButton and two TextViews. mapBindings fills a
 * ten-slot array from sViewsWithIds, and the constructor hands the slots to the superclass in that
 * class's parameter order, then clears the root tag and schedules the first rebind. The only
 * variable is a BmRechargeViewModel, which setVariable routes to setViewModel.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import usercenter.vm.BmRechargeViewModel;

import com.torvenix.pellanix.usercenter.R;

public class PayBindingImpl extends RechargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.bm_app_input, 2);
        sViewsWithIds.put(R.id.bm_app_pay_num, 3);
        sViewsWithIds.put(R.id.rb_defaut, 4);
        sViewsWithIds.put(R.id.pay_pay, 5);
        sViewsWithIds.put(R.id.cb_scan_code_payment, 6);
        sViewsWithIds.put(R.id.pay_recycleView, 7);
        sViewsWithIds.put(R.id.bm_hint, 8);
        // Nine views with ids plus the root in slot 0 give the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_contact_service, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public PayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order (for example 8, then 6, then 5) to fit the
        // superclass parameter list. A wrong slot with a different view type fails its cast at run
        // time.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.XRadioGroup) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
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
            // Only BR.viewModel is accepted, and any other id returns false without changing
            // anything. A non-null value of another type for this id throws ClassCastException at
            // the cast.
            if (BR.viewModel == variableId) {
                setViewModel((BmRechargeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BmRechargeViewModel ViewModel) {
        // Stores the reference only. mDirtyFlags is left as it is, and executeBindings does not
        // read this field.
        this.viewModel = ViewModel;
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
