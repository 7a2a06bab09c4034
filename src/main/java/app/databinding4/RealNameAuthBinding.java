/*
 * Concrete binding for the real-name authentication screen, whose one bound behavior is a click
 * handler on tipText that calls the view model's openFaq. setViewModel stores the model, sets
 * dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under the lock, then rebuilds the listener whenever either bit is
 * set. A single ClickListener is created lazily and reused, with bindData pointing it at the
 * current model. Dirty state lives in mDirtyFlags, guarded by synchronizing on the binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.util.BindingAdapters;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;
import usercenter.vm.RealNameAntiAddictionVM;

public class RealNameAuthBinding extends RealNameAntiAddictionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 come from these view ids; slot 1, tipText, is not listed and is located by
        // its tag, and slot 0 is the root, giving 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.tv_waiting_for_authentication, 3);
        sViewsWithIds.put(R.id.tv_certification_tips, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_user_id_card, 6);
        sViewsWithIds.put(R.id.btn_anew_authentication, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public RealNameAuthBinding.ClickListener clickHandler;

    public RealNameAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RealNameAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[2]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tipText is the one view the bindings write to, so its mapping tag is cleared like the
        // root's.
        this.tipText.setTag(null);

        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll overwrites
        // that with 0x2 so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((RealNameAntiAddictionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RealNameAntiAddictionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 with OR so a pending 0x2 from invalidateAll is kept; for example 0x2
            // becomes 0x3.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealNameAntiAddictionVM viewModel = this.mViewModel;
        ClickListener viewModelOpenFaqAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both bits, so either a new model or a full invalidation rebuilds the
        // listener; with a null model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::openFaq
                    ClickListener viewModelOpenFaqAndroidViewViewOnClickListener1 = clickHandler;
                    if (viewModelOpenFaqAndroidViewViewOnClickListener1 == null) {
                        // Created once and cached in clickHandler; later passes only re-point it
                        // at the model.
                        viewModelOpenFaqAndroidViewViewOnClickListener1 = new ClickListener();
                        clickHandler = viewModelOpenFaqAndroidViewViewOnClickListener1;
                    }
                    viewModelOpenFaqAndroidViewViewOnClickListener = viewModelOpenFaqAndroidViewViewOnClickListener1.bindData(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickWithInterval(this.tipText, viewModelOpenFaqAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public RealNameAntiAddictionVM data;

        public ClickListener bindData(RealNameAntiAddictionVM data) {
            this.data = data;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would call openFaq on null.
            return (data == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            data.openFaq(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
