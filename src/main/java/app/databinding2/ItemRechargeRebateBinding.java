/*
 * Hands seven views, four text views and three plain views, to RechargeRebateGradeBinding and
 * accepts one RechargeRebateGradeEntity variable without writing it into any view. The public
 * constructor has mapBindings fill an 8-slot array. The array constructor passes slots 1 to 7 on,
 * keeps slot 0 as the root, attaches the binding and invalidates. setVariable routes
 * BR.rechargeRebate to setRechargeRebate, which stores it in the rechargeRebate field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

/**
 * Binds item_recharge_rebate for RechargeRebateGradeBinding: the views it names, in the order of the base constructor.
 */
public class ItemRechargeRebateBinding extends RechargeRebateGradeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must be TextViews and slots 5 to 7 may be any View, matching the casts in
        // the array constructor.
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.price_view, 2);
        sViewsWithIds.put(R.id.rebate_view, 3);
        sViewsWithIds.put(R.id.tag_view, 4);
        sViewsWithIds.put(R.id.divider_top, 5);
        sViewsWithIds.put(R.id.divider_middle, 6);
        sViewsWithIds.put(R.id.divider_bottom, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemRechargeRebateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 7 plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRechargeRebateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2; hasPendingBindings then reports true until executeBindings resets the
            // value to 0.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false. The cast passes null and throws ClassCastException for other
        // types.
        if (BR.rechargeRebate == variableId) {
            setRechargeRebate((RechargeRebateGradeEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRechargeRebate(@Nullable RechargeRebateGradeEntity rechargeRebate) {
        // Only stores the entity; the dirty flag is not changed and no rebind is requested.
        this.rechargeRebate = rechargeRebate;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
