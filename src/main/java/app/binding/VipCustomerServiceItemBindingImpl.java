/*
 * Concrete binding for the VIP customer-service item. It gathers the root and three id'd views
 * into one array and passes the views to the parent. setVariable routes a single variable id to
 * setAward, which stores the award on the inherited field. Dirty-flag reads and writes are guarded
 * by the instance lock, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipCustomerServiceItemBindingImpl extends VipCustomerServiceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views take indices 1 to 3, and the root sits at index 0.
        sViewsWithIds.put(R.id.iv_coupon, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_instructions, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public VipCustomerServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VipCustomerServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding writes 0x2 here rather than 0x1. hasPendingBindings only tests for
                // nonzero, so either value marks work as pending.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(5, award) stores the award and returns true, while setVariable(7,
        // x) leaves it untouched and returns false. A non-AwardBean value with id 5 fails the cast
        // with ClassCastException, and null passes the cast and clears the award.
        boolean variableSet = true;
        // 5 is the binding variable id of the award
        if (5 == variableId) {
            setAward((com.torvenix.pellanix.bean.AwardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAward(@Nullable com.torvenix.pellanix.bean.AwardBean Award) {
        // Only stores the reference that getAward returns. No view is touched here.
        this.award = Award;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
