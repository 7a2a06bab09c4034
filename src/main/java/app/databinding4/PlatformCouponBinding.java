/*
 * Binds a platform-coupon item layout. It finds twelve child views and the ConstraintLayout root
 * by id and passes the children to the superclass as typed fields; no variables or binding
 * expressions are applied. The dirty flag exists only so hasPendingBindings reports one pending
 * pass after construction: invalidateAll sets it and executeBindings clears it.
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

public class PlatformCouponBinding extends ItemPlatforCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 12 index the array that mapBindings returns. The root sits in slot 0
        // without an id entry and is located by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_platform_coupon_bg, 1);
        sViewsWithIds.put(R.id.tv_denomination, 2);
        sViewsWithIds.put(R.id.tv_requirement, 3);
        sViewsWithIds.put(R.id.iv_expiring_soon, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_voucher_type, 6);
        sViewsWithIds.put(R.id.tv_scope_application, 7);
        sViewsWithIds.put(R.id.tv_term_validity, 8);
        sViewsWithIds.put(R.id.voucher_use_type, 9);
        sViewsWithIds.put(R.id.voucher_use_type_content, 10);
        sViewsWithIds.put(R.id.voucher_use_type_more, 11);
        sViewsWithIds.put(R.id.voucher_use_type_card, 12);
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRoot;

    public PlatformCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PlatformCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the id order: the Guideline in slot 5 comes
        // first, and the background layout in slot 1 comes third.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[5]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]

                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]

                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]

                , (android.widget.LinearLayout) bindings[9]

                , (android.widget.FrameLayout) bindings[12]

                , (android.widget.TextView) bindings[10]

                , (android.widget.FrameLayout) bindings[11]

        );

        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting this single bit makes hasPendingBindings true until the next
            // executeBindings.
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
        // Returns true whatever variableId is passed and keeps no value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; the pass only resets the flag so no further bind is pending.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
