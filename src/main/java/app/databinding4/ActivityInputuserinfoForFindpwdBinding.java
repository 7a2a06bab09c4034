/*
 * Binds a find-password input layout whose LinearLayout root holds an action bar, a text input
 * layout with its edit text, two text views and a confirm button. It declares no variables and
 * observes no fields, so binding only sets and clears one dirty flag. The static id table gives
 * each child a fixed slot, mapBindings fills a seven-slot array from it, and the array constructor
 * passes slots 1-6 to the superclass while keeping slot 0 as the root.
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

public class ActivityInputuserinfoForFindpwdBinding
        extends FindPwdInputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 1, so the binding
     * reports pending work from the start.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 belongs to the root, which is why mapBindings is asked for seven slots.
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.ll_input_username, 2);
        sViewsWithIds.put(R.id.et_input_account, 3);
        sViewsWithIds.put(R.id.tv_account_err, 4);
        sViewsWithIds.put(R.id.qq_1, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public ActivityInputuserinfoForFindpwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    public ActivityInputuserinfoForFindpwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: the button from slot 6 comes
        // second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (Button) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // No variables exist here, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind; hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
