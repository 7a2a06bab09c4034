/*
 * Concrete binding for the activity dialog layout, which has no variables: it maps the views once
 * and tracks only whether a rebind is pending. mapBindings fills three slots, with the
 * RelativeLayout root at index 0 and the icon and close views at 1 and 2 from sViewsWithIds. The
 * second constructor passes them to the parent in its parameter order. invalidateAll sets one
 * dirty bit and requests a rebind; executeBindings clears that bit without touching any view.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonActivityDialogBindingImpl extends CommonActivityDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_activity_icon takes slot 1, passed as activityIcon, and iv_close takes slot 2, passed
        // as closeButton; both numbers must stay below the array size of 3 given to mapBindings.
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.iv_activity_icon, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.iv_close, 2);
    }

    public CommonActivityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CommonActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
