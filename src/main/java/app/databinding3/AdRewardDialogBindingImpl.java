/*
 * Concrete binding for the reward dialog: it finds the layout's views once, hands them to the
 * parent's fields, and keeps a single dirty flag. The layout has no variables or observed fields.
 * The first constructor calls mapBindings, which fills a three-slot array with the root at index 0
 * and the ids listed in sViewsWithIds at 1 and 2; the second constructor casts those slots.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdRewardDialogBindingImpl extends AdRewardDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // reward fills slot 1 and text fills slot 2, which the constructor reads as rewardImage
        // and contentText; renumbering one side requires the other to match.
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.reward, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.text, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AdRewardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdRewardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initializer sets every bit; this call narrows it to bit 0, still nonzero, so
     * bindings stay pending until executeBindings runs.
     */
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
