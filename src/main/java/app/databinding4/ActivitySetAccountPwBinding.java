/*
 * Concrete binding for a form layout with two EditTexts, a CheckBox and a submit Button, with no
 * bound variables or expressions. The first constructor collects 8 views through mapBindings: the
 * static id table fills slots 1 to 7, and slot 0 holds the LinearLayout root. The second
 * constructor casts those slots into the base class's fields. Rebinding only toggles a single
 * dirty bit: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class ActivitySetAccountPwBinding extends SetAccountPwBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The value is -1 only until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivitySetAccountPwBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySetAccountPwBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example,
        // bindings[7], mapped from btn_register_name_commit, goes in as the Button ahead of the
        // EditText from slot 2.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1]
                , (Button) bindings[7], (EditText) bindings[2], (EditText) bindings[4]
                , (CheckBox) bindings[5], (ImageView) bindings[3], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared, and setRootTag then stores this binding on root so
        // DataBindingUtil can return it from the view later.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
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
        // The layout declares no variable, so nothing is stored and the method returns true for
        // any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, and afterwards hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_user_name, 2);
        sViewsWithIds.put(R.id.iv_user_name_clear, 3);
        sViewsWithIds.put(R.id.et_user_password, 4);
        sViewsWithIds.put(R.id.iv_password_toggle, 5);
        sViewsWithIds.put(R.id.tv_show_password_err, 6);
        sViewsWithIds.put(R.id.btn_register_name_commit, 7);
    }
}
