/*
 * Binds the password-reset layout: an action bar, a password field and its container, an error
 * text and a confirm button. These views are handed to ResetPasswordBaseBinding by position. The
 * layout binds no expressions, so one invalidate-all bit is the only state and executeBindings
 * just clears it. Construction maps the view tree once, tags the root with this binding and
 * schedules a first rebind that does no view work.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class ActivityResetPasswordBinding extends ResetPasswordBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1 and mapBindings is asked for an array of length 6.
        sViewsWithIds.put(R.id.id_bab_activity_resetPassword_actionBar, 1);
        sViewsWithIds.put(R.id.id_til_activity_resetPassword_inputPasswordContainer, 2);
        sViewsWithIds.put(R.id.id_et_activity_resetPassword_inputPassword, 3);
        sViewsWithIds.put(R.id.id_tv_activity_resetPassword_showPasswordErr, 4);
        sViewsWithIds.put(R.id.id_btn_activity_resetPassword_confirm, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (Button) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain view tag that was used during mapping. setRootTag then stores this
        // binding on the root, so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores no value. No variable is read by
        // executeBindings in this layout.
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
            // Nothing is bound from data here, so running the bindings only resets the flags.
            // After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
