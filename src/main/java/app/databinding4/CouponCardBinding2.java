/*
 * Wires a coupon package view model to two clickable layouts. setModel stores the model, raises
 * dirty bit 0 and requests a rebind. executeBindings then takes and clears the flags under the
 * instance lock and points two lazily created listener objects at the current model. It installs
 * them through BindingAdapters.setOnClickWithInterval. The listeners live in fields, so later
 * passes reuse them, and a null model clears both clicks.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cashflow.CouponPackageViewModel;
import app.util.BindingAdapters;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

/**
 * Binds a CouponPackageViewModel to two click targets: the left layout opens cards and the right
 * layout opens coupons.
 */
public class CouponCardBinding2 extends ExhaustedFragmentBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id names its slot in the bindings array. Slots 0 to 2 are found by layout tags
        // instead, so these numbers must stay below the count of 8 passed to mapBindings.
        viewIdMap.put(R.id.nested_view, 3);
        viewIdMap.put(R.id.bm_cardwrap_count, 4);
        viewIdMap.put(R.id.rv_card, 5);
        viewIdMap.put(R.id.bm_coupon_txt, 6);
        viewIdMap.put(R.id.rv_coupon, 7);
    }
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first pass that has a non-null model and then kept, so every later pass
     * repoints this same listener at the newest model.
     */
    public CardClickHandler cardClickHandler;
    public CouponClickHandler couponClickHandler;
    // bit 0: model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public CouponCardBinding2(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdMap));
    }
    public CouponCardBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            );
        // Drops the binding tags the layout used to mark these views now that mapBindings has
        // found them.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 field initializer with bit 1, forcing a first pass. That pass runs even
        // if no model is ever set, and then installs null handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone is enough because executeBindings tests the
                // 0x3 mask, so a pending bit 0 is covered by the full pass.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((CouponPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count passed up is 0, so no field changes are ever reported here.
        return false;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable CouponPackageViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // ORed so a pending bit 1 survives. For example, 0x2 becomes 0x3, which still passes
            // the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one lock means a setModel during this pass raises a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponPackageViewModel model = this.mModel;
        long modelChanged = dirtyFlags & 0x3L;
        CardClickHandler modelCardClickHandler;
        CouponClickHandler modelCouponClickHandler;

        // Handlers are bound only to a non-null model. Otherwise both stay null and the adapters
        // below remove the clicks.
        if (modelChanged != 0 && model != null) {
            CardClickHandler cardClickHandler = this.cardClickHandler;
            if (cardClickHandler == null) {
                cardClickHandler = new CardClickHandler();
                this.cardClickHandler = cardClickHandler;
            }
            modelCardClickHandler = cardClickHandler.bind(model);
            CouponClickHandler couponClickHandler = this.couponClickHandler;
            if (couponClickHandler == null) {
                couponClickHandler = new CouponClickHandler();
                this.couponClickHandler = couponClickHandler;
            }
            modelCouponClickHandler = couponClickHandler.bind(model);
        } else {
            modelCouponClickHandler = null;
            modelCardClickHandler = null;
        }
        if (modelChanged != 0) {
            BindingAdapters.setOnClickWithInterval(this.leftLayout, modelCardClickHandler, null);
            BindingAdapters.setOnClickWithInterval(this.rightLayout, modelCouponClickHandler, null);
        }
    }
    public static class CardClickHandler implements android.view.View.OnClickListener{
        public CouponPackageViewModel item;

        public CardClickHandler bind(CouponPackageViewModel item) {
            this.item = item;
            // Returns null for a null item, so the result can go straight to a click setter.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onAllBmCardsClick(arg0);
        }
    }
    public static class CouponClickHandler implements android.view.View.OnClickListener{
        public CouponPackageViewModel item;

        public CouponClickHandler bind(CouponPackageViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onCashCouponClick(arg0);
        }
    }
}
