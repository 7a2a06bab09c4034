/*
 * Maps six input and text views out of a LinearLayout root and wires one click: taps on submitText
 * reach the bound AddWithdrawalAccountViewModel. setViewModel stores the model, marks bit 0x1 and
 * requests a rebind. executeBindings runs when bit 0x1 or the full-rebind bit 0x2 is set. It
 * rebinds a reused OnClickListenerImpl to the model and passes it to
 * BindingAdapters.setOnClickWithInterval. The flags are read and written under the binding's lock.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.usercenter.R;

import app.util.BindingAdapters;

/**
 * Binding for activity_add_withdrawal_account. The submit text forwards its click to the bound
 * AddWithdrawalAccountViewModel.
 */
public class AddWithdrawalAccountBindingImpl extends AddWithdrawalAccountBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.account_input, 2);
        sViewsWithIds.put(R.id.name_input, 3);
        sViewsWithIds.put(R.id.number_input, 4);
        sViewsWithIds.put(R.id.tip_text, 5);
        sViewsWithIds.put(R.id.submit_text, 6);
    }

    /**
     * Bit 0x1 marks a changed viewModel and bit 0x2 marks a full rebind. The starting value -1
     * counts as both.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Created on first need and then kept, so later passes only swap its model instead of
     * allocating a new listener.
     */
    @Nullable
    public OnClickListenerImpl mOnClickListenerImpl;

    public AddWithdrawalAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AddWithdrawalAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. The 0x3 mask in executeBindings still catches it, so
            // the listener is refreshed without setViewModel running.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.withdrawal.AddWithdrawalAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.withdrawal.AddWithdrawalAccountViewModel value) {
        this.mViewModel = value;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; for example flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding hear of the new model before the deferred
        // rebind runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.withdrawal.AddWithdrawalAccountViewModel model = this.mViewModel;
        OnClickListenerImpl submitTextListener = null;
        // Mask 0x3 covers both bits. After setViewModel alone the flags are 0x1, after
        // invalidateAll 0x2, and either one rebinds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listeners null, which clears the clicks.
            if (model != null) {
                // read model::onSubmitClick
                submitTextListener = ((this.mOnClickListenerImpl == null) ? (this.mOnClickListenerImpl = new OnClickListenerImpl()) : this.mOnClickListenerImpl).setValue(model);
            }
            // Called on every masked pass with the current listener, so the view's handler follows
            // the latest model.
            BindingAdapters.setOnClickWithInterval(this.submitText, submitTextListener, null);
        }
    }

    // Forwards clicks on submitText to onSubmitClick.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The model that clicks are forwarded to; setValue replaces it on each bind pass.
         */
        public app.withdrawal.AddWithdrawalAccountViewModel value;

        public OnClickListenerImpl setValue(app.withdrawal.AddWithdrawalAccountViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand the view null instead of a
            // listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Hands the tapped view on to onSubmitClick.
            this.value.onSubmitClick(arg0);
        }
    }
}
