/*
 * Binds the price-editing popup layout to its view references: a static id table tells the data
 * binding library which array slot each view goes into, and the constructor hands those views to
 * the parent binding class. No expressions are bound, so the dirty-flag cycle of invalidate,
 * pending check and execute only sets and clears a single flag.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class EditPriceBindingImpl extends EditingPricePopBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_edit, 1);
        sViewsWithIds.put(R.id.tv_waiting_time, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.tv_service_charge, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.btn_edit_input, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;

    public EditPriceBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 8 passed to mapBindings is one root plus the seven mapped ids; it must grow if
        // an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public EditPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds: R.id.et_price was put at 3,
        // so bindings[3] is cast to EditText, and a mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones value of mDirtyFlags is
        // replaced here by 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; a rebind only clears the flag, so hasPendingBindings
            // turns false after it.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
