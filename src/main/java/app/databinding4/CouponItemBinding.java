/*
 * Concrete binding for a coupon item layout that has no binding variables. It locates the layout's
 * views, hands them to the ItemGameExclusiveCouponBinding base class, and otherwise keeps only an
 * idle dirty flag. viewIdMap gives each view that has an id a slot in the array that mapBindings
 * fills. The constructor then passes those slots to the base class in the order the base class
 * expects. A binding pass does no view work; executeBindings only clears the flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public class CouponItemBinding extends ItemGameExclusiveCouponBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeInfo = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots start at 1 because slot 0 holds the root ConstraintLayout, which the constructor
        // reads separately.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_platform_coupon_bg, 1);
        viewIdMap.put(R.id.tv_denomination, 2);
        viewIdMap.put(R.id.tv_requirement, 3);
        viewIdMap.put(R.id.iv_vip_exclusive, 4);
        viewIdMap.put(R.id.guideline, 5);
        viewIdMap.put(R.id.iv_card_type, 6);
        viewIdMap.put(R.id.tv_scope_application, 7);
        viewIdMap.put(R.id.tv_term_validity, 8);
        viewIdMap.put(R.id.voucher_use_type, 9);
        viewIdMap.put(R.id.voucher_use_type_content, 10);
        viewIdMap.put(R.id.voucher_use_type_more, 11);
        viewIdMap.put(R.id.voucher_use_type_card, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings writes each view at its slot, so the count 13 must exceed the largest slot,
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includeInfo, viewIdMap));
    }
    public CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered; the arguments follow the base
        // constructor's order rather than slot order, so the guideline in slot 5 comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root once the view is held in a field.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so later lookups on the root view return this instance.
        setRootTag(root);
        // Sets the single flag and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones starting value with the one
                // flag this layout uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
