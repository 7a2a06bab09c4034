/*
 * Concrete binding for activity_trumpet_recovery that pushes TrumpetRecoveryViewModel state into
 * the views and routes view clicks back to the view model. Setting the view model, or a change in
 * any of its eight observed LiveData, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Bits 0–7 belong to LiveData slots 0–7 registered through
 * updateLiveDataRegistration, bit 8 (0x100) to the view model itself, and bit 9 (0x200) to
 * invalidateAll. Clicks go through six reusable listener holders, each re-pointed at the current
 * view model and forwarding to one of its click methods.
 */
package accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.accounttransaction.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;
import accounttransaction.viewmodel.TrumpetRecoveryViewModel;

public class TrumpetRecoveryBindingImpl extends TrumpetRecoveryBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views that have an id but no expressions get fixed slots 13–17 in the bindings array;
        // slots 0–12 hold the root and the views that receive bound values, found through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 13);
        sViewsWithIds.put(R.id.tv_game_id, 14);
        sViewsWithIds.put(R.id.tv_bmb, 15);
        sViewsWithIds.put(R.id.tv_jump_page_next, 16);
        sViewsWithIds.put(R.id.tv_jump_page_close_makeup, 17);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    public RecoverClickListener recoverListener;
    /**
     * One holder per click target, created on first use in executeBindings and then reused; each
     * pass only re-points it at the current view model.
     */
    public ActionClickListener actionListener;
    public BackClickListener backListener;
    public CloseClickListener closeListener;
    public SubmitClickListener submitListener;
    public HelpClickListener helpListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * mapBindings fills an 18-slot array (0–17) from the inflated root. The dirtyFlags initializer
     * of -1L runs before the chained constructor's body, and that body ends in invalidateAll,
     * which leaves just 0x200 set.
     */
    public TrumpetRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public TrumpetRecoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable slots, matching the LiveData ids 0–7 used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the parent constructor's
        // parameter order: bindings[7] becomes tvTitle, bindings[2] tvHeader and bindings[13] the
        // action bar. A wrong index would attach values and clicks to another view or fail the
        // cast.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // The views in slots 0–12 were located through layout tags; those tags are cleared once
        // the references are held.
        this.tvTitle.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutPrimary.setTag(null);
        this.layoutSecondary.setTag(null);
        this.layoutTertiary.setTag(null);
        // Slot 0 is the root LinearLayout, which only this subclass keeps.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        this.tvStatus.setTag(null);
        this.tvPrimaryAction.setTag(null);
        this.tvMessage.setTag(null);
        this.tvFooter.setTag(null);
        this.tvHeader.setTag(null);
        // Records this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // Forces the first pass to read every LiveData, install every click holder and refresh
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every mask tested in
                // executeBindings includes it (0x3ff, 0x300, and 0x301 through 0x380).
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change not yet applied, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is handled; any other id changes nothing and returns false, so
            // the caller learns that this layout lacks that variable.
            if (BR.viewModel == variableId) {
                setViewModel((TrumpetRecoveryViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrumpetRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every refresh mask, so a new view model, or null, makes the
            // next pass re-read all eight LiveData, re-register their observers and re-point the
            // click holders.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 getErrorMessage, 1
        // getTrumpetName, 2 getCloseServiceVisibility, 3 getCloseServiceContent, 4
        // getAvailableBmbText, 5 getAdVisibility, 6 getDisplayGameName, 7 getAdContent. The
        // boolean tells the runtime whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStatusChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onContentVisibilityChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onMessageChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onHintChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTertiaryVisibilityChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onSubtitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onFooterChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(MutableLiveData<java.lang.String> ViewModelHeaderText, int fieldId) {
        // Only a whole-value notification (fieldId equal to _all) sets bit 0x1; returning true is
        // what lets the runtime schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read getTrumpetName() and refresh only tvStatus.
     */
    public final boolean onStatusChanged(MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read getCloseServiceVisibility() and change only
     * layoutContent's visibility.
     */
    public final boolean onContentVisibilityChanged(MutableLiveData<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives tvMessage from getCloseServiceContent().
     */
    public final boolean onMessageChanged(MutableLiveData<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives tvHint from getAvailableBmbText().
     */
    public final boolean onHintChanged(MutableLiveData<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives layoutTertiary's visibility from getAdVisibility().
     */
    public final boolean onTertiaryVisibilityChanged(MutableLiveData<java.lang.Integer> ViewModelTertiaryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives tvSubtitle from getDisplayGameName().
     */
    public final boolean onSubtitleChanged(MutableLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives tvFooter from getAdContent(); this is the last observable slot, 7.
     */
    public final boolean onFooterChanged(MutableLiveData<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleTextValue = null;
        java.lang.String viewModelFooterTextValue = null;
        // Read once, so every lookup in this pass uses the same view model reference.
        TrumpetRecoveryViewModel viewModel = mViewModel;
        RecoverClickListener viewModelRecoverandroidViewViewOnClickListener = null;
        ActionClickListener viewModelActionandroidViewViewOnClickListener = null;
        BackClickListener viewModelBackandroidViewViewOnClickListener = null;
        CloseClickListener viewModelCloseandroidViewViewOnClickListener = null;
        SubmitClickListener viewModelSubmitandroidViewViewOnClickListener = null;
        HelpClickListener viewModelHelpandroidViewViewOnClickListener = null;
        int viewModelTertiaryVisibilityValue = 0;
        int viewModelContentVisibilityValue = 0;
        java.lang.String viewModelHintTextValue = null;
        java.lang.Integer viewModelContentVisibilityBoxed = null;
        java.lang.String viewModelHeaderTextValue = null;
        java.lang.String viewModelMessageTextValue = null;
        java.lang.Integer viewModelTertiaryVisibilityBoxed = null;
        java.lang.String viewModelStatusTextValue = null;
        boolean textUtilsIsEmptyViewModelHeaderTextValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFooterTextLiveData = null;
        int viewModelHeaderTextVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHintTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTertiaryVisibilityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibilityLiveData = null;

        // 0x3ff covers bits 0–9; with none of them set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Holders are refreshed only when the view model changed or everything was
            // invalidated. With a null view model this block is skipped, the listener locals stay
            // null, and the adapters below receive null.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                // read vm::onContactServiceClick
                viewModelRecoverandroidViewViewOnClickListener = (((recoverListener == null) ? (recoverListener = new RecoverClickListener()) : recoverListener).setValue(viewModel));
                // read vm::onAdClick
                viewModelActionandroidViewViewOnClickListener = (((actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener).setValue(viewModel));
                // read vm::onAddGameClick
                viewModelBackandroidViewViewOnClickListener = (((backListener == null) ? (backListener = new BackClickListener()) : backListener).setValue(viewModel));
                // read vm::onSelectTrumpetClick
                viewModelCloseandroidViewViewOnClickListener = (((closeListener == null) ? (closeListener = new CloseClickListener()) : closeListener).setValue(viewModel));
                // read vm::onCloseServiceClick
                viewModelSubmitandroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).setValue(viewModel));
                // read vm::onApplyClick
                viewModelHelpandroidViewViewOnClickListener = (((helpListener == null) ? (helpListener = new HelpClickListener()) : helpListener).setValue(viewModel));
            }
            // Example: a header change alone gives flags 0x1; 0x1 & 0x301 is nonzero, so this
            // block runs, while the blocks masked with 0x302 to 0x380 do not.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read vm.headerText
                        viewModelHeaderTextLiveData = viewModel.getErrorMessage();
                    }
                    // Re-registers slot 0 against the current LiveData, which may be null, so
                    // after a view model swap the old LiveData no longer drives tvHeader.
                    updateLiveDataRegistration(0, viewModelHeaderTextLiveData);


                    // With no view model or no value, the text stays null. TextUtils.isEmpty
                    // treats null and "" alike, so either one hides tvHeader with View.GONE, while
                    // "x" gives View.VISIBLE.
                    if (viewModelHeaderTextLiveData != null) {
                        // read vm.headerText.getValue()
                        viewModelHeaderTextValue = viewModelHeaderTextLiveData.getValue();
                    }


                    // read TextUtils.isEmpty(vm.headerText.getValue())
                    textUtilsIsEmptyViewModelHeaderTextValue = TextUtils.isEmpty(viewModelHeaderTextValue);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (textUtilsIsEmptyViewModelHeaderTextValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(vm.headerText.getValue()) ? View.GONE : View.VISIBLE
                    viewModelHeaderTextVisibility = ((textUtilsIsEmptyViewModelHeaderTextValue) ? View.GONE : View.VISIBLE);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read vm.statusText
                        viewModelStatusTextLiveData = viewModel.getTrumpetName();
                    }
                    // Slot 1 follows the same register-then-read steps; a missing value leaves the
                    // status text null.
                    updateLiveDataRegistration(1, viewModelStatusTextLiveData);


                    if (viewModelStatusTextLiveData != null) {
                        // read vm.statusText.getValue()
                        viewModelStatusTextValue = viewModelStatusTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read vm.contentVisibility
                        viewModelContentVisibilityLiveData = viewModel.getCloseServiceVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelContentVisibilityLiveData);


                    // safeUnbox turns a missing Integer into 0, which equals View.VISIBLE, so
                    // layoutContent is shown when there is no view model or no value.
                    if (viewModelContentVisibilityLiveData != null) {
                        // read vm.contentVisibility.getValue()
                        viewModelContentVisibilityBoxed = viewModelContentVisibilityLiveData.getValue();
                    }


                    // read safeUnbox(vm.contentVisibility.getValue())
                    viewModelContentVisibilityValue = ViewDataBinding.safeUnbox(viewModelContentVisibilityBoxed);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read vm.messageText
                        viewModelMessageTextLiveData = viewModel.getCloseServiceContent();
                    }
                    // Slot 3 is registered even when its LiveData is null, which clears any
                    // earlier observer on that slot.
                    updateLiveDataRegistration(3, viewModelMessageTextLiveData);


                    if (viewModelMessageTextLiveData != null) {
                        // read vm.messageText.getValue()
                        viewModelMessageTextValue = viewModelMessageTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read vm.hintText
                        viewModelHintTextLiveData = viewModel.getAvailableBmbText();
                    }
                    // Slot 4: a null hint value reaches TextViewBindingAdapter.setText as null and
                    // leaves tvHint empty.
                    updateLiveDataRegistration(4, viewModelHintTextLiveData);


                    if (viewModelHintTextLiveData != null) {
                        // read vm.hintText.getValue()
                        viewModelHintTextValue = viewModelHintTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read vm.tertiaryVisibility
                        viewModelTertiaryVisibilityLiveData = viewModel.getAdVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelTertiaryVisibilityLiveData);


                    // Same unboxing as slot 2: a missing tertiary visibility value becomes 0,
                    // which leaves layoutTertiary visible.
                    if (viewModelTertiaryVisibilityLiveData != null) {
                        // read vm.tertiaryVisibility.getValue()
                        viewModelTertiaryVisibilityBoxed = viewModelTertiaryVisibilityLiveData.getValue();
                    }


                    // read safeUnbox(vm.tertiaryVisibility.getValue())
                    viewModelTertiaryVisibilityValue = ViewDataBinding.safeUnbox(viewModelTertiaryVisibilityBoxed);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read vm.subtitleText
                        viewModelSubtitleTextLiveData = viewModel.getDisplayGameName();
                    }
                    // Slot 6 feeds tvSubtitle, and slot 7 below feeds tvFooter.
                    updateLiveDataRegistration(6, viewModelSubtitleTextLiveData);


                    if (viewModelSubtitleTextLiveData != null) {
                        // read vm.subtitleText.getValue()
                        viewModelSubtitleTextValue = viewModelSubtitleTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read vm.footerText
                        viewModelFooterTextLiveData = viewModel.getAdContent();
                    }
                    updateLiveDataRegistration(7, viewModelFooterTextLiveData);


                    if (viewModelFooterTextLiveData != null) {
                        // read vm.footerText.getValue()
                        viewModelFooterTextValue = viewModelFooterTextLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Click targets and the view model methods they reach: tvTitle onApplyClick,
            // layoutContent onCloseServiceClick, layoutPrimary onAddGameClick, layoutSecondary
            // onSelectTrumpetClick, layoutTertiary onAdClick, tvPrimaryAction
            // onContactServiceClick. Four of them pass 1000L to setOnClickWithInterval, while
            // layoutSecondary and tvPrimaryAction pass null.
            BindingAdapters.setOnClickWithInterval(this.tvTitle, viewModelHelpandroidViewViewOnClickListener, 1000L);
            BindingAdapters.setOnClickWithInterval(this.layoutContent, viewModelSubmitandroidViewViewOnClickListener, 1000L);
            BindingAdapters.setOnClickWithInterval(this.layoutPrimary, viewModelBackandroidViewViewOnClickListener, 1000L);
            BindingAdapters.setOnClickWithInterval(this.layoutSecondary, viewModelCloseandroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.layoutTertiary, viewModelActionandroidViewViewOnClickListener, 1000L);
            BindingAdapters.setOnClickWithInterval(this.tvPrimaryAction, viewModelRecoverandroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The guard matches the mask of the block that computed this value; outside that block
            // the local keeps its default 0 and would force View.VISIBLE.
            this.layoutContent.setVisibility(viewModelContentVisibilityValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.layoutTertiary.setVisibility(viewModelTertiaryVisibilityValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The guard mirrors the 0x340 read block; outside it the local is null and would blank
            // tvSubtitle.
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvHint, viewModelHintTextValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageTextValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The footer is set only when bit 0x80, 0x100 or 0x200 is present, matching its read
            // block.
            TextViewBindingAdapter.setText(this.tvFooter, viewModelFooterTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Text and visibility both come from the one value read in the 0x301 block, so they
            // always agree.
            TextViewBindingAdapter.setText(this.tvHeader, viewModelHeaderTextValue);
            this.tvHeader.setVisibility(viewModelHeaderTextVisibility);
        }
    }
    // Listener Stub Implementations
    public static class RecoverClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        /**
         * Returns null for a null view model, so a holder pointing at nothing is never handed out;
         * onClick relies on value being set. This holder is installed on tvPrimaryAction.
         */
        public RecoverClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model.
            this.value.onContactServiceClick(arg0); 
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        public ActionClickListener setValue(TrumpetRecoveryViewModel value) {
            // Installed on layoutTertiary with a 1000L interval argument.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdClick(arg0); 
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        public BackClickListener setValue(TrumpetRecoveryViewModel value) {
            // Installed on layoutPrimary.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddGameClick(arg0); 
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        public CloseClickListener setValue(TrumpetRecoveryViewModel value) {
            // Installed on layoutSecondary, with a null interval argument.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectTrumpetClick(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        public SubmitClickListener setValue(TrumpetRecoveryViewModel value) {
            // Installed on layoutContent, whose visibility comes from slot 2.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseServiceClick(arg0); 
        }
    }
    public static class HelpClickListener implements android.view.View.OnClickListener{
        public TrumpetRecoveryViewModel value;
        public HelpClickListener setValue(TrumpetRecoveryViewModel value) {
            // Installed on tvTitle.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0); 
        }
    }
    /*flag mapping
        flag 0 (0x1L): vm.headerText
        flag 1 (0x2L): vm.statusText
        flag 2 (0x4L): vm.contentVisibility
        flag 3 (0x8L): vm.messageText
        flag 4 (0x10L): vm.hintText
        flag 5 (0x20L): vm.tertiaryVisibility
        flag 6 (0x40L): vm.subtitleText
        flag 7 (0x80L): vm.footerText
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
        flag 10 (0x400L): TextUtils.isEmpty(vm.headerText.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(vm.headerText.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
