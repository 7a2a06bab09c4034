/*
 * Binds the avatar-upload dialog layout. It finds five child views and the LinearLayout root,
 * passes the children to the superclass as typed fields and binds no variables. Only one dirty bit
 * exists: the constructor's invalidateAll sets it and schedules a pass, and executeBindings clears
 * it, so hasPendingBindings is true only until that first pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class UploadHeadDialogBinding extends DialogCustomAvatarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids 1 to 5 give each view's slot in the array that mapBindings fills; the root in slot 0
        // is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.rl_regulations, 2);
        sViewsWithIds.put(R.id.ll_upload_head_dialog, 3);
        sViewsWithIds.put(R.id.tv_picture_upload_limit, 4);
        sViewsWithIds.put(R.id.select_default_dialog, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public UploadHeadDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UploadHeadDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the id order: slot 3 is passed before slot
        // 2, and slot 5 before slot 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]

                , (android.widget.LinearLayout) bindings[3]

                , (android.widget.RelativeLayout) bindings[2]

                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[4]

        );

        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This one bit is what hasPendingBindings checks.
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
        // Returns true for every variableId without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bind only resets the flag, because no view values are set.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
