/*
 * Wraps an inflated gift detail item for ItemDalviVelVipGiftBinding: a ConstraintLayout root, a
 * LinearLayout code row and eight TextViews for name, buy, price, remaining, content, closing
 * date, code and copy. The two-argument constructor maps ten views by id and delegates to the
 * array constructor. The array constructor passes all of them, root included, to the superclass
 * and requests a rebind. mDirtyFlags, guarded by the object's lock, carries the only state between
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class GiftDetailBinding2 extends ItemDalviVelVipGiftBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps the nine child view ids to slots 1 to 9. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_gift_name, 1);
        sViewsWithIds.put(R.id.tv_gift_buy, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_no_remain, 4);
        sViewsWithIds.put(R.id.tv_gift_content, 5);
        sViewsWithIds.put(R.id.tv_gift_closing_date, 6);
        sViewsWithIds.put(R.id.ll_gift_code, 7);
        sViewsWithIds.put(R.id.tv_gift_code, 8);
        sViewsWithIds.put(R.id.tv_gift_code_copy, 9);
    }

    public GiftDetailBinding2(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // The length 10 is the root plus nine ids. It must grow with any new id entry.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public GiftDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order: slot 7 (ll_gift_code) comes
        // first, then the root in slot 0, then slots 2, 6, 8, 9, 5, 1, 4 and 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // contentLayout is the inherited field for the root. Its tag is cleared before the binding
        // is attached to the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single rebind bit replaces the all-ones value the field started with.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // Reports success for any id while keeping nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
