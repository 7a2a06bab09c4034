/*
 * Binds the message-settings screen. It finds twelve views plus the ConstraintLayout root by id
 * and hands the twelve to the superclass as typed fields, but it binds no variables or
 * expressions. Its dirty-flag cycle is minimal: the constructor's invalidateAll sets one bit and
 * schedules a rebind, and executeBindings only clears that bit, so hasPendingBindings returns
 * false after the first pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class MessageSettingBinding extends SwitchSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the view's slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which has no entry here and is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.tv_digital_reminder, 3);
        sViewsWithIds.put(R.id.iv_digital_reminder, 4);
        sViewsWithIds.put(R.id.tb_message_display_switch, 5);
        sViewsWithIds.put(R.id.tv_reminder_introduction, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.cl_system_messages_setting, 8);
        sViewsWithIds.put(R.id.tv_system_messages_setting, 9);
        sViewsWithIds.put(R.id.tv_introduction_message_push, 10);
        sViewsWithIds.put(R.id.tv_open_status, 11);
        sViewsWithIds.put(R.id.ib_system_messages_setting, 12);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRoot;

    public MessageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root at 0 and ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MessageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots in the superclass's parameter order, not in id order; for example,
        // slot 8 goes second and slot 12 third.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]

                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]

                , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[5]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]

                , (android.view.View) bindings[2]

                , (android.view.View) bindings[7]

        );

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag; apart from executeBindings, which zeroes it, only
            // hasPendingBindings reads it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports true for any variableId and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole bind: with no expressions to apply, it
            // only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
