/*
 * Links the cash coupon screen's views to its binding base and lets a CouponPackageViewModel drive
 * clicks on the coupon title. The model enters through setVariable or setCashCoupon, which set bit
 * 0x1; invalidateAll sets bit 0x2. Either bit makes executeBindings re-read the model and pass a
 * listener for it, or null, to BindingAdapters.setOnClickWithInterval. One OnClickListenerImpl is
 * created on first use and reused on each rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.usercenter.R;

import app.util.BindingAdapters;

/**
 * Binding for activity_cash_coupon. The coupon title opens the card purchase of the bound
 * CouponPackageViewModel; the screen fills the other views itself.
 */
public class ActivityCashCouponBinding2 extends ActivityCashCouponBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the base constructor's parameters, so reordering an entry means
        // reordering the casts too.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.coupon_title, 3);
        sViewsWithIds.put(R.id.coupon_count, 4);
        sViewsWithIds.put(R.id.coupon_divider, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Bit 0x1 means the model changed, and bit 0x2 means a full invalidation. -1 starts with both
     * set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public OnClickListenerImpl mOnClickListenerImpl;

    public ActivityCashCouponBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one past slot 6, the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityCashCouponBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the base declares at that position, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind attaches the click even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending model bit with 0x2 alone. That is harmless, because
            // executeBindings tests both bits with the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; it routes to setCashCoupon, and any other id returns
        // false with nothing stored.
        if (BR.viewModel == variableId) {
            setCashCoupon((app.cashflow.CouponPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCashCoupon(@Nullable app.cashflow.CouponPackageViewModel value) {
        // The model is stored before the flag is set, so a rebind that runs in between reads the
        // new value.
        this.mCashCoupon = value;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, 0x2 becomes 0x3, and the rebind still covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the rebind
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cashflow.CouponPackageViewModel model = this.mCashCoupon;
        OnClickListenerImpl couponTitleListener = null;
        // True when either bit is set. For example, after only setCashCoupon the flags are 0x1,
        // and 0x1 & 0x3 = 0x1 takes this branch.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listeners null, which clears the clicks.
            if (model != null) {
                // read model::onCardBuyClick
                couponTitleListener = ((this.mOnClickListenerImpl == null) ? (this.mOnClickListenerImpl = new OnClickListenerImpl()) : this.mOnClickListenerImpl).setValue(model);
            }
            // Runs even when the model is null, so the title receives a null listener rather than
            // keeping one for an old model.
            BindingAdapters.setOnClickWithInterval(this.couponTitle, couponTitleListener, null);
        }
    }

    // Forwards clicks on couponTitle to onCardBuyClick.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The model to call; it is replaced on each rebind, because the same instance is reused.
         */
        public app.cashflow.CouponPackageViewModel value;

        public OnClickListenerImpl setValue(app.cashflow.CouponPackageViewModel value) {
            this.value = value;
            // Returning null for a null model keeps a listener with nothing to call from reaching
            // the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only through a listener returned by setValue with a non-null model, so value
            // is set here.
            this.value.onCardBuyClick(arg0);
        }
    }
}
