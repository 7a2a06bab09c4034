/*
 * Binds the settings screen to one ClickHandler. A single forwarding listener is attached to every
 * clickable row, to the switch and to the root of the included user-info header, and the same
 * handler is passed to the header as its user. The header, a UserInfoBinding included inside slot
 * 1, is driven as a child: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to `headerItem`. The header's change notifications arrive as
 * local field 0 in onFieldChange and set bit 1, while setViewModel sets bit 2. executeBindings
 * rebinds listeners only for bits 2 or 4, but it runs the header's own bindings on every pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class SettingActivityBinding extends SettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The array has 26 slots. setIncludes says that inside the view in slot 1, the layout
        // R.layout.view_user_info, tagged "view_user_info", becomes the binding stored in slot 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(1, new String[]{"view_user_info"}, new int[]{14}, new int[]{R.layout.view_user_info});
        // Views found by id take slots 15 to 25. Slots 0 to 13 are tagged views read by index in
        // the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.id_bab_activity_actionBar, 15);
        VIEWS_WITH_IDS.put(R.id.setting_point, 16);
        VIEWS_WITH_IDS.put(R.id.id_v_activity_setting_divider, 17);
        VIEWS_WITH_IDS.put(R.id.tv_weixin_switch, 18);
        VIEWS_WITH_IDS.put(R.id.tv_installation_method, 19);
        VIEWS_WITH_IDS.put(R.id.view_line, 20);
        VIEWS_WITH_IDS.put(R.id.tv_cache_size, 21);
        VIEWS_WITH_IDS.put(R.id.tv_version_update, 22);
        VIEWS_WITH_IDS.put(R.id.iv_version_update_redpoint, 23);
        VIEWS_WITH_IDS.put(R.id.view_developer, 24);
        VIEWS_WITH_IDS.put(R.id.version_info, 25);
    }

    // 1: included user info changed, 2: view model changed, 4: full rebind
    public long mDirtyFlags = -1;
    /**
     * One listener is shared by all rows. It is created on the first pass that has a handler, and
     * only the handler it points at changes after that.
     */
    public SettingActivityBinding.SettingClickListener clickListener;
    @NonNull
    public final LinearLayout boundView0;
    @NonNull
    public final LinearLayout boundView1;

    public SettingActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching `headerItem`. The arguments
        // follow the base constructor's order, so slot indices jump around, for example 15, 11,
        // 12, 2.
        super(bindingComponent, root, 1, (BamenActionBar)bindings[15], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[2], (LinearLayout)bindings[13], (View)bindings[17], (UserInfoBinding)bindings[14], (ImageView)bindings[23], (LinearLayout)bindings[9], (LinearLayout)bindings[8], (LinearLayout)bindings[10], (LinearLayout)bindings[4], (ImageView)bindings[16], (ToggleButton)bindings[5], (TextView)bindings[21], (TextView)bindings[7], (TextView)bindings[19], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[22], (TextView)bindings[18], (TextView)bindings[25], (View)bindings[24], (View)bindings[20]);
        this.nameText.setTag((Object)null);
        this.phoneText.setTag((Object)null);
        this.emailText.setTag((Object)null);
        this.accountLayout.setTag((Object)null);
        // Registers `headerItem` as contained in this binding, so changes in it can reach this
        // binding.
        this.setContainedBinding(this.headerItem);
        this.clearCacheLayout.setTag((Object)null);
        this.aboutLayout.setTag((Object)null);
        this.feedbackLayout.setTag((Object)null);
        this.logoutLayout.setTag((Object)null);
        this.boundView0 = (LinearLayout)bindings[0];
        this.boundView0.setTag((Object)null);
        this.boundView1 = (LinearLayout)bindings[1];
        this.boundView1.setTag((Object)null);
        this.switchToggle.setTag((Object)null);
        this.labelText2.setTag((Object)null);
        this.labelText4.setTag((Object)null);
        this.labelText5.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 means a full rebind and replaces any pending bits 1 or 2.
            this.mDirtyFlags = 4L;
        }

        // The header is invalidated too, so its own views rebind on the next pass.
        this.headerItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. If they are clear, the header's pending
            // state decides the result.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.headerItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The handler arrives under the id BR.clickHandler even though the setter is named
        // setViewModel. Any other id returns false.
        if (BR.clickHandler == variableId) {
            this.setViewModel((ClickHandler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full rebind. For example, 4 becomes 6.
            this.mDirtyFlags |= 2L;
        }

        // The notification also uses BR.clickHandler, matching the id setVariable accepts.
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Field 0 is the included header; no other field ids are registered.
                return this.onUserInfoChanged((UserInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onUserInfoChanged(UserInfoBinding DataBinding, int fieldId) {
        // Only a change to BR._all marks this binding dirty. Any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 is later dropped by the mask of 6. For example, flags of 1 give 1 & 6 = 0,
                // so no listeners are rebound, and only executeBindingsOn for the header runs.
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included header uses the same lifecycle.
        this.headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setViewModel that runs during the
            // pass sets new bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClickHandler viewModel = this.mViewModel;

        SettingClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // Keeps bit 2 (handler changed) and bit 4 (full rebind). For example, 5 becomes 4, and 1
        // becomes 0.
        dirtyFlags &= 6L;
        // A null handler leaves the listener null, so every view below is given a null listener.
        if (dirtyFlags != 0L && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new SettingClickListener();
            }

            viewModelOnClickAndroidViewViewOnClickListener = this.clickListener.bindViewModel(viewModel);
        }

        if (dirtyFlags != 0L) {
            BindingAdapters.setOnClickWithInterval(this.nameText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.phoneText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.emailText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.accountLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            // The header root gets its listener through setOnClickListener directly rather than
            // through BindingAdapters.setOnClickWithInterval.
            this.headerItem.getRoot().setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The header receives the same ClickHandler, which may be null, as its user.
            this.headerItem.setUser(viewModel);
            BindingAdapters.setOnClickWithInterval(this.clearCacheLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.aboutLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.feedbackLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.logoutLayout, viewModelOnClickAndroidViewViewOnClickListener, null);
            // The switch is the only view given 0L as the third argument; the other views pass
            // null.
            BindingAdapters.setOnClickWithInterval(this.switchToggle, viewModelOnClickAndroidViewViewOnClickListener, 0L);
            BindingAdapters.setOnClickWithInterval(this.labelText2, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText4, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText5, viewModelOnClickAndroidViewViewOnClickListener, null);
        }

        // Runs the header's pending bindings on every pass, even when this binding had nothing to
        // update.
        executeBindingsOn(this.headerItem);
    }

    /**
     * Forwards every click to the handler's onClick, passing the clicked view, so the handler
     * tells the rows apart by that view.
     */
    public static class SettingClickListener implements View.OnClickListener {
        public ClickHandler viewModel;

        public SettingClickListener() {
        }

        public SettingActivityBinding.SettingClickListener bindViewModel(ClickHandler viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null handler so no listener is attached.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
