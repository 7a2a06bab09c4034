/*
 * Binds a user-info screen's rows to a ClickHandler, and also stores a UserInfoViewModel that the
 * bind never reads. setViewModel marks bit 1 and requests a rebind. executeBindings takes and
 * clears the flags, wraps the handler in one cached OnClickHandler and installs it on eleven views
 * through BindingAdapters.setOnClickWithInterval. With no observable fields, only setViewModel and
 * invalidateAll lead to new listeners.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import app.vip.ClickHandler;
import app.util.BindingAdapters;
import usercenter.vm.UserInfoViewModel;

public class ActivityUserinfoBinding2 extends ActivityUserinfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 12–20; slots 0–11 hold the root and the views reached without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_userInfo_actionBar, 12);
        sViewsWithIds.put(R.id.id_iv_activity_userInfo_headIcon, 13);
        sViewsWithIds.put(R.id.cv_head_icon_audit, 14);
        sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 15);
        sViewsWithIds.put(R.id.tv_user_phone, 16);
        sViewsWithIds.put(R.id.account_safe_point, 17);
        sViewsWithIds.put(R.id.tv_weChat_status, 18);
        sViewsWithIds.put(R.id.tv_authentication_status, 19);
        sViewsWithIds.put(R.id.tv_contact_account_number, 20);
    }
    // listeners
    public OnClickHandler mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView mboundView0;

    public ActivityUserinfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 21-slot array, indices 0–20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityUserinfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[17], (androidx.cardview.widget.CardView) bindings[14], (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[12]
                , (android.widget.ImageView) bindings[13], (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11], (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[5]
                , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[3], (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[4]
                , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[2], (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8], (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the tags of the eleven clickable views and the root before the root is tagged
        // with this binding.
        this.headerLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.accountItem.setTag(null);
        this.phoneItem.setTag(null);
        this.passwordItem.setTag(null);
        this.realNameItem.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.aboutLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside mask 0x6, so the first bind still runs the listener step; with
                // no ClickHandler set yet, every view gets null.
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
        // BR.click routes to setViewModel; a value of the wrong type fails its cast with
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
            // The presenter is registered under BR.info, not BR.presenter.
            if (BR.info == variableId) {
                setPresenter((UserInfoViewModel) variable);
            }
            else if (BR.click == variableId) {
                setViewModel((ClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable UserInfoViewModel Presenter) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads presenter.
        this.presenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is what executeBindings checks, through mask 0x6, to rebuild the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
            // Taking and clearing the flags under the lock keeps a setViewModel that arrives
            // mid-bind from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = this.viewModel;
        // 0x6 is bit 1 (setViewModel) plus bit 2 (invalidateAll); bit 0 is never set anywhere
        // here.
        long viewModelDirtyFlags = dirtyFlags & 0x6L;
        OnClickHandler viewModelOnClickAndroidViewViewOnClickListener = null;

        // Reuses one cached OnClickHandler, creating it on first need; a null viewModel leaves the
        // listener null for all eleven views.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickHandler()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        if (viewModelDirtyFlags != 0) {
            // Every view gets the same listener instance and a null interval, and the clicked View
            // is what reaches ClickHandler.onClick.
            BindingAdapters.setOnClickWithInterval(this.headerLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.menuLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.accountItem, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.phoneItem, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.passwordItem, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.realNameItem, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.nicknameLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.addressLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.emailLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.logoutLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.aboutLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
        }
    }
    /**
     * Forwards clicks to the stored ClickHandler; one instance per binding is repointed by
     * setValue.
     */
    public static class OnClickHandler implements android.view.View.OnClickListener{
        public ClickHandler value;
        public OnClickHandler setValue(ClickHandler value) {
            this.value = value;
            // A null handler yields null, so views get no listener instead of one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable through a listener that setValue handed out, which happens only while
            // value is non-null.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        
        flag mapping end*/
}
