/*
 * Concrete binding for dialog_privacy_policy that fills the nine view fields of
 * PrivacyPolicyDialogBinding. The static id table gives each view a slot from 1 to 9, and
 * mapBindings fills a ten-slot array with slot 0 as the root LinearLayout. The constructor then
 * casts the slots in the order the base constructor lists its parameters. With no includes,
 * variables or observed fields, dirtyFlags is the only state: invalidateAll sets 0x1 and requests
 * a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPrivacyPolicyBinding extends PrivacyPolicyDialogBinding {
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
     * Starts with all bits set, so hasPendingBindings is true until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public DialogPrivacyPolicyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogPrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. The first is
        // privacy_policy_update_click from slot 6, and the last is update_scrollview from slot 2.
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
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is absent from the id table because it is the root view. Its tag is cleared
        // before this binding is stored on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any variable id is reported as set without anything being stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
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
