/*
 * Binds a coin-balance screen to an EightGateCoinViewModel. Three click targets forward to the
 * view model's openCoinGuide, recharge and withdraw, and the view model's showRecharge LiveData
 * drives setGone on the withdraw container. mDirtyFlags uses three bits: 0x1 for a change in the
 * showRecharge value, 0x2 for a new view model and 0x4 for a full refresh. executeBindings reads
 * and clears the bits under the object lock, re-reads showRecharge when any bit is set, and
 * rebuilds the listeners only for 0x2 or 0x4. The LiveData is watched as local field 0, whose
 * changes arrive in onFieldChange.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.EightGateCoinViewModel;
import com.torvenix.pellanix.BR;

public class WithdrawalBinding2 extends ActivityMyEightGateCoinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 have no id here. The button, the withdraw container and the subtitle text
        // are found by binding tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.iv_bmb, 5);
        sViewsWithIds.put(R.id.tv_bmb_text, 6);
        sViewsWithIds.put(R.id.txt_mybmbean, 7);
        sViewsWithIds.put(R.id.view_withdrawal, 8);
        sViewsWithIds.put(R.id.tv_if_issues, 9);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView2;
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public WithdrawalBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Ten slots: the root, the three tagged views and the six ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public WithdrawalBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The 1 is the number of observed local fields, matching the single showRecharge
        // registration at id 0.
        super(dataBindingComponent, root, 1
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) objects[4]
                , (androidx.appcompat.widget.AppCompatButton) objects[1]
                , (androidx.appcompat.widget.AppCompatImageView) objects[5]
                , (androidx.appcompat.widget.AppCompatTextView) objects[6]
                , (androidx.appcompat.widget.AppCompatTextView) objects[3]
                , (androidx.appcompat.widget.AppCompatTextView) objects[9]
                , (androidx.appcompat.widget.AppCompatTextView) objects[7]
                , (View) objects[8]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // The withdraw container is held in this class and is not passed to the parent, so only
        // this binding reaches it.
        this.mboundView2 = (LinearLayoutCompat) objects[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showRecharge LiveData registered in executeBindings. Any other id
        // is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onBalanceChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onBalanceChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBalance, int fieldId) {
        // Only a BR._all notification sets bit 0x1. Returning true tells the caller to schedule a
        // rebind; returning false changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; together with 0x1 and 0x2 it makes up the 0x7 mask.
            mDirtyFlags = 0x4L;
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
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EightGateCoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EightGateCoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets the view-model bit, which causes both a re-read of showRecharge and a rebuild
            // of the three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one locked step. A LiveData change that arrives during the
            // pass sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        EightGateCoinViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnTextPwdAndroidViewViewOnClickListener_textPwdViewModelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFpAndroidViewViewOnClickListener_fpViewModelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnContactAndroidViewViewOnClickListener_contactViewModelAndroidViewViewOnClickListener = null;
        boolean viewModelShowRecharge = false;
        LiveData viewModelShowRecharge1 = null;

        // For example, a new view model leaves the flags at 0x2, so this block runs, the LiveData
        // is registered again and the listeners are rebuilt. A LiveData update alone leaves 0x1,
        // which re-reads the value but skips the listener block below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showRecharge
                    viewModelShowRecharge1 = viewModel.getShowRecharge();
                }
                // Called even with null, so once the view model is cleared the previous model's
                // LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelShowRecharge1);


                // safeUnbox turns a null value into false, so a LiveData with no value passes
                // false to setGone.
                if (viewModelShowRecharge1 != null) {
                    // read viewModel.showRecharge.getValue()
                    viewModelShowRecharge = ViewDataBinding.safeUnbox((Boolean) viewModelShowRecharge1.getValue());
                }
            // The listener stubs are only touched when the view model changed or everything is
            // being refreshed.
            if((dirtyFlags & 0x6L) != 0) {


                    // With a null view model all three listener locals stay null, and the views
                    // below get null listeners.
                    if (viewModel != null) {
                        // read viewModel::openCoinGuide
                        viewModelOnTextPwdAndroidViewViewOnClickListener_textPwdViewModelAndroidViewViewOnClickListener = ((mViewModelOnTextPwdAndroidViewViewOnClickListener == null) ? (mViewModelOnTextPwdAndroidViewViewOnClickListener = new OnTextPwdAndroidViewViewOnClickListener()) : mViewModelOnTextPwdAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel::recharge
                        viewModelOnFpAndroidViewViewOnClickListener_fpViewModelAndroidViewViewOnClickListener = ((mViewModelOnFpAndroidViewViewOnClickListener == null) ? (mViewModelOnFpAndroidViewViewOnClickListener = new OnFpAndroidViewViewOnClickListener()) : mViewModelOnFpAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel::withdraw
                        viewModelOnContactAndroidViewViewOnClickListener_contactViewModelAndroidViewViewOnClickListener = ((mViewModelOnContactAndroidViewViewOnClickListener == null) ? (mViewModelOnContactAndroidViewViewOnClickListener = new OnContactAndroidViewViewOnClickListener()) : mViewModelOnContactAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // button forwards to recharge and the container forwards to withdraw, both with 400L;
            // subtitleText forwards to openCoinGuide with null.
            BindingAdapters.setOnClickWithInterval(this.button, viewModelOnFpAndroidViewViewOnClickListener_fpViewModelAndroidViewViewOnClickListener, 400L);
            BindingAdapters.setOnClickWithInterval(this.mboundView2, viewModelOnContactAndroidViewViewOnClickListener_contactViewModelAndroidViewViewOnClickListener, 400L);
            BindingAdapters.setOnClickWithInterval(this.subtitleText, viewModelOnTextPwdAndroidViewViewOnClickListener_textPwdViewModelAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so every change to showRecharge is applied again to
            // the withdraw container.
            BindingAdapters.setGone(this.mboundView2, viewModelShowRecharge);
        }
    }
    // Listener Stub Implementations

    public static class OnTextPwdAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        public EightGateCoinViewModel value;

        /**
         * Returns null for a null view model, otherwise this stub, which is reused across
         * view-model changes.
         */
        public OnTextPwdAndroidViewViewOnClickListener setValue(EightGateCoinViewModel value) {
            this.value = value;
            return value == null ? null : this;                }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to openCoinGuide on the stored view model.
            this.value.openCoinGuide(arg0);
        }
    }
    public static class OnFpAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        public EightGateCoinViewModel value;

        public OnFpAndroidViewViewOnClickListener setValue(EightGateCoinViewModel value) {
            this.value = value;
            return value == null ? null : this;                }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to recharge on the stored view model.
            this.value.recharge(arg0);
        }
    }
    public static class OnContactAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        public EightGateCoinViewModel value;

        public OnContactAndroidViewViewOnClickListener setValue(EightGateCoinViewModel value) {
            this.value = value;
            return value == null ? null : this;                }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to withdraw on the stored view model.
            this.value.withdraw(arg0);
        }
    }
    // Listeners
    public OnFpAndroidViewViewOnClickListener mViewModelOnFpAndroidViewViewOnClickListener;
    /**
     * Each stub is created on first use in executeBindings and then reused on later passes.
     */
    public OnContactAndroidViewViewOnClickListener mViewModelOnContactAndroidViewViewOnClickListener;
    public OnTextPwdAndroidViewViewOnClickListener mViewModelOnTextPwdAndroidViewViewOnClickListener;

}
