/*
 * Binds a coupon-package layout to a CouponPackageViewModel, and the view model's only effect on
 * the views is the click handling of the left and right containers. The constructors find the
 * views through mapBindings, pass them to the parent class and schedule a first bind. setViewModel
 * and invalidateAll then set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object lock. When either bit is set, it builds or reuses one
 * listener stub per container, and each stub forwards clicks to the view model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.cashflow.CouponPackageViewModel;
import app.util.BindingAdapters;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class CouponCardBinding extends CanUsedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and the constructor casts
        // those same slots, so a number here and its cast there must change together. Slots 1 and
        // 2 have no id entry; they are found through their binding tags instead.
        sViewsWithIds.put(R.id.nested_view, 3);
        sViewsWithIds.put(R.id.bm_cardwrap_count, 4);
        sViewsWithIds.put(R.id.rv_card, 5);
        sViewsWithIds.put(R.id.bm_coupon_txt, 6);
        sViewsWithIds.put(R.id.rv_coupon, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public CouponCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root at 0 plus slots 1 to 7 used below.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CouponCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[6]
                , (android.widget.LinearLayout) objects[1]
                , (android.widget.LinearLayout) objects[2]
                , (androidx.core.widget.NestedScrollView) objects[3]
                , (androidx.recyclerview.widget.RecyclerView) objects[5]
                , (androidx.recyclerview.widget.RecyclerView) objects[7]);
        // Clears the tags that mapBindings used to find these two views. The views listed only by
        // id keep their own tags.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);

        // Sets the full-refresh bit, so the first executeBindings attaches both click listeners
        // even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything and bit 0x1 means the view model changed. Assigning
            // instead of OR-ing loses nothing, because 0x2 already covers every binding here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CouponPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponPackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets the view-model bit under the same lock that executeBindings uses to read and
            // clear the flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means that updates arriving after
            // this point set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponPackageViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnAllBmCardsClickAndroidViewViewOnClickListener_cardPackageViewModelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCashCouponClickAndroidViewViewOnClickListener_couponPackageViewModelAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view-model bit and the full-refresh bit. For example,
        // setViewModel on a new binding leaves the flags at 0x3, and a later setViewModel alone
        // leaves 0x1; both pass this test.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model both listener locals stay null, so the containers below are
            // given a null listener.
            if (viewModel != null) {

                // read viewModel::onAllBmCardsClick
                viewModelOnAllBmCardsClickAndroidViewViewOnClickListener_cardPackageViewModelAndroidViewViewOnClickListener = ((mViewModelOnAllBmCardsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAllBmCardsClickAndroidViewViewOnClickListener = new OnAllBmCardsClickAndroidViewViewOnClickListener()) : mViewModelOnAllBmCardsClickAndroidViewViewOnClickListener).setValue(viewModel);
                // read viewModel::onCashCouponClick
                viewModelOnCashCouponClickAndroidViewViewOnClickListener_couponPackageViewModelAndroidViewViewOnClickListener = ((mViewModelOnCashCouponClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCashCouponClickAndroidViewViewOnClickListener = new OnCashCouponClickAndroidViewViewOnClickListener()) : mViewModelOnCashCouponClickAndroidViewViewOnClickListener).setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both containers are rebound together on every pass that clears the mask, each with
            // null as the third argument.
            BindingAdapters.setOnClickWithInterval(this.leftContainer, viewModelOnAllBmCardsClickAndroidViewViewOnClickListener_cardPackageViewModelAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.rightContainer, viewModelOnCashCouponClickAndroidViewViewOnClickListener_couponPackageViewModelAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnAllBmCardsClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public CouponPackageViewModel value;
        /**
         * Stores the target and returns this stub, or returns null when the target is null, so the
         * caller can pass the result straight to the view. The binding keeps one stub of each kind
         * and reuses it across view-model changes.
         */
        public OnAllBmCardsClickAndroidViewViewOnClickListener setValue(CouponPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;                }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the stored view model.
            this.value.onAllBmCardsClick(arg0);
        }
    }
    public static class OnCashCouponClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public CouponPackageViewModel value;
        public OnCashCouponClickAndroidViewViewOnClickListener setValue(CouponPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;                }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCashCouponClick(arg0);
        }
    }
    // Listeners
    public OnAllBmCardsClickAndroidViewViewOnClickListener mViewModelOnAllBmCardsClickAndroidViewViewOnClickListener;
    /**
     * Created on first use in executeBindings and then reused for as long as the binding lives.
     */
    public OnCashCouponClickAndroidViewViewOnClickListener mViewModelOnCashCouponClickAndroidViewViewOnClickListener;

}
