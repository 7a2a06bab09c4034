/*
 * Concrete binding for dialog_privacy_policy_update that fills the nine view fields of
 * PrivacyPolicyUpdateDialogBinding. It uses the same id-to-slot table as
 * DialogPrivacyPolicyBinding. mapBindings walks the inflated tree into ten slots, with slot 0 as
 * the root LinearLayout, and the constructor casts them into the base fields. With no includes,
 * variables or observed fields, dirtyFlags alone tracks pending work: invalidateAll sets it to
 * 0x1, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPrivacyPolicyUpdateBinding extends PrivacyPolicyUpdateDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.update_scrollview, 2);
        sViewsWithIds.put(R.id.privacy_policy_update_layout, 3);
        sViewsWithIds.put(R.id.privacy_policy_update_time, 4);
        sViewsWithIds.put(R.id.privacy_policy_update_content, 5);
        sViewsWithIds.put(R.id.privacy_policy_update_click, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Begins with every bit set, so the binding counts as pending before any bind pass.
     */
    public long dirtyFlags = -1L;

    public DialogPrivacyPolicyUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogPrivacyPolicyUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. For example, tvConfirm receives slot 9 because tv_confirm is
        // mapped to 9 above.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (NestedScrollView) bindings[2]
        );
        // Slot 0 is not in the id table; it is the root view, whose tag is cleared and then
        // replaced with this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here schedules the first bind pass.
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
        boolean variableSet = true;
        // Any variable id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
