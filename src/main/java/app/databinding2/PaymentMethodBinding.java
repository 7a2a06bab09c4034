/*
 * Wires the payment method layout to its base binding. mapBindings fills seven slots, the root
 * ConstraintLayout in slot 0 and six id-tagged views in slots 1 to 6, and the constructor casts
 * each one and passes it to the superclass. There are no includes and no observed fields, so the
 * only state is a one-bit dirty flag that invalidateAll sets and executeBindings clears without
 * updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class PaymentMethodBinding extends PaymentMethodBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the casts below. For instance, cb_scan_code_payment is slot 5 and is
        // passed to the superclass as a CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.iv_payment_price_bg, 2);
        sViewsWithIds.put(R.id.tv_pay_price, 3);
        sViewsWithIds.put(R.id.tv_payment_method, 4);
        sViewsWithIds.put(R.id.cb_scan_code_payment, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public PaymentMethodBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 7 is one root slot plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never receives an id to handle, which is why its
        // switch is empty.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (CheckBox) bindings[5]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then tags the root with this binding, then requests the
        // first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. hasPendingBindings reports true until executeBindings clears
            // it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout has no variables: any id is reported as accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
