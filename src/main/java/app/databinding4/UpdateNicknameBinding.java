/*
 * Holds the views of the nickname-update layout: a policy tip text, a TextInputEditText for the
 * new nickname, a limit-days text and an error text, under a LinearLayout root. No variables or
 * expressions are bound. The constructor sets `dirtyFlags` through invalidateAll and requests a
 * rebind, and executeBindings only clears the flags. The nickname text itself is left to whatever
 * code reads the edit text field in the base class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

public class UpdateNicknameBinding extends UpdateNicknameBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 4 are found by id and slot 0 is the root, giving the size of 5 passed to
        // mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.id_tv_fragment_updateNickname_policy_tips, 1);
        VIEWS_WITH_IDS.put(R.id.id_et_fragment_updateNickname_inputNickname, 2);
        VIEWS_WITH_IDS.put(R.id.id_tv_fragment_updateNickname_limit_days, 3);
        VIEWS_WITH_IDS.put(R.id.id_tv_fragment_updateNickname_showNicknameErr, 4);
    }

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public UpdateNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public UpdateNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order puts the edit text in slot 2 first, then slots 3, 1 and 4.
        super(bindingComponent, root, 0, (TextInputEditText)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass and makes hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }
}
