/*
 * Routes clicks on two buttons of a phone update layout to a single ClickHandler supplied as the
 * telItem variable. setViewModel stores it, raises dirty bit 0 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and repoints one lazily created
 * TelClickHandler at the current ClickHandler. It installs that same listener on both buttons
 * through BindingAdapters.setOnClickWithInterval, so the ClickHandler tells the buttons apart by
 * the View it receives.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.vip.ClickHandler;
import com.torvenix.pellanix.BR;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public class UpdateTelBinding extends UpdateTelBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The two inputs take slots 3 and 4. Slots 0 to 2 come from layout tags, within the 5
        // passed to mapBindings.
        viewIdMap.put(R.id.id_et_fragment_updateTel_inputTel, 3);
        viewIdMap.put(R.id.id_et_fragment_updateTel_inputIdentifyingCode, 4);
    }
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    public TelClickHandler clickHandler;
    // bit 0: telItem changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public UpdateTelBinding(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIdMap));
    }
    public UpdateTelBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces the next pass, because executeBindings tests the 0x3 mask.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id is telItem but the setter is setViewModel; both go to the mViewModel
        // field.
        if (BR.telItem == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ClickHandler telItem) {
        this.mViewModel = telItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.telItem);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler telItem = this.mViewModel;
        long telItemChanged = dirtyFlags & 0x3L;
        TelClickHandler telItemClickHandler;

        // A null ClickHandler leaves the listener null, so the adapters below remove clicks from
        // both buttons.
        if (telItemChanged != 0 && telItem != null) {
            TelClickHandler clickHandler = this.clickHandler;
            if (clickHandler == null) {
                // One instance is kept and repointed on each pass instead of being reallocated.
                clickHandler = new TelClickHandler();
                this.clickHandler = clickHandler;
            }
            telItemClickHandler = clickHandler.bind(telItem);
        } else {
            telItemClickHandler = null;
        }
        if (telItemChanged != 0) {
            BindingAdapters.setOnClickWithInterval(this.btnCancel, telItemClickHandler, null);
            BindingAdapters.setOnClickWithInterval(this.btnConfirm, telItemClickHandler, null);
        }
    }
    public static class TelClickHandler implements android.view.View.OnClickListener{
        public ClickHandler item;

        public TelClickHandler bind(ClickHandler item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands over the clicked view so the handler can see which button fired.
            this.item.onClick(arg0);
        }
    }
}
