/*
 * Binds the register-by-username screen's layout, which has no variables. The constructor casts
 * fourteen mapped views into the base's fields and keeps the root LinearLayout: the action bar,
 * the submit button, two checkboxes, the username and password inputs with their layouts, and six
 * text views. No expression is bound, so setVariable accepts nothing, onFieldChange ignores every
 * change, and a binding pass only clears the dirty flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for activity_register_by_username. It only maps the views; the screen wires them.
 */
public class RegisterByUsernameBindingImpl extends RegisterByUsernameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.agreement_check_box, 3);
        sViewsWithIds.put(R.id.remember_check_box, 4);
        sViewsWithIds.put(R.id.username_edit, 5);
        sViewsWithIds.put(R.id.password_edit, 6);
        sViewsWithIds.put(R.id.username_layout, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.agreement_text, 10);
        sViewsWithIds.put(R.id.forget_text, 11);
        sViewsWithIds.put(R.id.login_text, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
        sViewsWithIds.put(R.id.error_text, 14);
    }

    /**
     * Starts at -1 so the binding counts as pending until its first pass. The constructor narrows
     * it to 0x1 through invalidateAll, and executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RegisterByUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen ids. The array's index order must match
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RegisterByUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base there are no observable fields to watch, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag after lookup and calling setRootTag lets the binding be found
        // again from its root view.
        this.rootLayout.setTag(null);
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
            // Reads the flags under the same lock that invalidateAll and executeBindings hold, so
            // a flag set by invalidateAll is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted; every call returns false.
        variableSet = false;
        return variableSet;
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
    }
}
