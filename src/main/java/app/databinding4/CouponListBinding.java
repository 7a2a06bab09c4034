/*
 * Binds a coupon-list layout and wires a click on its content area to a CouponPackageViewModel.
 * The constructor finds the views with mapBindings, passes them to the superclass as typed fields,
 * then calls invalidateAll to schedule the first bind. setViewModel and invalidateAll each set a
 * bit in mDirtyFlags, guarded by synchronized(this), and request a rebind. executeBindings then
 * takes and clears those bits and installs one reusable click listener on the content area, or
 * null when no view model is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.usercenter.R;

public class CouponListBinding extends FragmentExpiredBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings builds. Slots 0 and 1 (the root and the
     * content layout) have no entry here, so they are found by their layout tags, which the second
     * constructor clears with setTag(null).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_view, 2);
        sViewsWithIds.put(R.id.bm_expired_txt_two, 3);
        sViewsWithIds.put(R.id.rv_coupon, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public CouponListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]

                , (android.widget.LinearLayout) bindings[1]

                , (androidx.core.widget.NestedScrollView) bindings[2]

                , (androidx.recyclerview.widget.RecyclerView) bindings[4]

        );
        this.contentLayout.setTag(null);

        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests mask 0x3, so this bit alone reapplies the click listener; with
            // no view model set, setOnClickWithInterval receives null.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.cashflow.CouponPackageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.cashflow.CouponPackageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2. After construction, setting a model gives 0x2 | 0x1 = 0x3,
            // and one executeBindings pass clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setViewModel call made during the bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cashflow.CouponPackageViewModel viewModel = this.viewModel;
        ViewModelClickListener viewModelOnCashCouponClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the listener null, so the content layout is given null.
            if (viewModel != null) {
                // read viewModel::onCashCouponClick
                viewModelOnCashCouponClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new ViewModelClickListener()) : mOnClickListener).withViewModel(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.BindingAdapters.setOnClickWithInterval(this.contentLayout, viewModelOnCashCouponClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener, null);
        }
    }

    // Listener Stub Implementations
    public ViewModelClickListener mOnClickListener;
    /**
     * One instance is kept in mOnClickListener and re-pointed on each bind. withViewModel returns
     * this instance for a non-null model and null otherwise.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        public app.cashflow.CouponPackageViewModel value;

        public ViewModelClickListener withViewModel(app.cashflow.CouponPackageViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the most recent withViewModel call.
            this.value.onCashCouponClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
