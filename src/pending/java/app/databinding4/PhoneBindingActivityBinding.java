/*
 * Connects the activity's views to a PhoneBindingViewModel in both directions: each of six edit
 * fields shows one MutableLiveData and writes user edits back to that same LiveData through an
 * InverseBindingListener. Changes are kept as bits in mDirtyFlags. setViewModel, invalidateAll and
 * onFieldChange set bits, and a later executeBindings takes and clears them under the object lock,
 * then re-registers, reads and pushes only the values whose bits are set. The submit button and
 * tip text get click listeners that call the model's onSubmitClick and onSendCodeClick, and tip
 * text's enabled state and text follow viewModel.enabled and viewModel.hint. Only bit 0x200
 * installs the text watchers, so a full rebind must happen once; the constructor does this through
 * invalidateAll.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;
import viewmodel.PhoneBindingViewModel;

public class PhoneBindingActivityBinding extends AddWithdrawalAccountBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of untagged views to their slot in the bindings array: the action bar lands in slot
     * 9 and the status text in slot 10, after slots 0 to 8 used by the other views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.tv_phone_binding_status, 10);
    }
    // views
    @NonNull
    public final AppCompatEditText inputPhone;
    @NonNull
    public final AppCompatEditText inputCode;
    @NonNull
    public final AppCompatEditText inputPassword;
    @NonNull
    public final AppCompatButton buttonSubmit;
    @NonNull
    public final LinearLayoutCompat layoutRoot;
    // variables
    public ClickListenerV mClickListenerV;
    /**
     * Like mClickListenerV, it is created on the first rebind with a non-null model and reused
     * afterwards, with only its target model swapped.
     */
    public ClickListenerR mClickListenerR;
    // listeners
    public InverseBindingListener mPhoneCallback = new InverseBindingListener() {
        // Runs after the user edits accountInput and stores the text in viewModel.phoneInput,
        // doing nothing when the model or that LiveData is null. The write marks bit 0x4 through
        // onFieldChange, and the rebind that follows sets the same text back, which
        // TextViewBindingAdapter.setText skips when unchanged.
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(accountInput);
            // localize variables for thread safety
            PhoneBindingViewModel viewModelPhoneInput = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
            if (viewModelPhoneInput != null) {
                viewModelPhoneInputPhoneInput = viewModelPhoneInput.phoneInput;
                if (viewModelPhoneInputPhoneInput != null) {
                    viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                }
            }
        }
    };
    /**
     * Copies nameInput's text into viewModel.codeInput, the LiveData that executeBindings shows in
     * nameInput under bit 0x8.
     */
    public InverseBindingListener mCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            PhoneBindingViewModel viewModelPhoneInput = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
            if (viewModelPhoneInput != null) {
                viewModelPhoneInputPhoneInput = viewModelPhoneInput.codeInput;
                if (viewModelPhoneInputPhoneInput != null) {
                    viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                }
            }
        }
    };
    /**
     * Copies numberInput's text into viewModel.passwordInput, shown back in numberInput under bit
     * 0x40.
     */
    public InverseBindingListener mPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(numberInput);
            // localize variables for thread safety
            PhoneBindingViewModel viewModelPhoneInput = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
            if (viewModelPhoneInput != null) {
                viewModelPhoneInputPhoneInput = viewModelPhoneInput.passwordInput;
                if (viewModelPhoneInputPhoneInput != null) {
                    viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                }
            }
        }
    };
    /**
     * Reads inputPhone through the static accessor and stores it in viewModel.code, which
     * executeBindings shows in inputPhone under bit 0x80.
     */
    public InverseBindingListener mNewPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPhoneText = TextViewBindingAdapter.getTextString(getPhoneInput(PhoneBindingActivityBinding.this));
            // localize variables for thread safety
            PhoneBindingViewModel viewModelPhoneInput = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
            if (viewModelPhoneInput != null) {
                viewModelPhoneInputPhoneInput = viewModelPhoneInput.code;
                if (viewModelPhoneInputPhoneInput != null) {
                    viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                }
            }
        }
    };
    /**
     * Copies inputCode's text into viewModel.status, the same LiveData executeBindings writes into
     * inputCode under bit 0x1.
     */
    public InverseBindingListener mConfirmCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String inputPhoneText = TextViewBindingAdapter.getTextString(getCodeInput(PhoneBindingActivityBinding.this));
                    // localize variables for thread safety
                    PhoneBindingViewModel viewModelPhoneInput = viewModel;
                    androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
                    if (viewModelPhoneInput != null) {

                        viewModelPhoneInputPhoneInput = viewModelPhoneInput.status;

                        if (viewModelPhoneInputPhoneInput != null) {
                            viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                        }
                    }
                }
            };
    /**
     * Copies inputPassword's text into viewModel.phone, shown back in inputPassword under bit 0x2.
     */
    public InverseBindingListener mAgreementCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String inputPhoneText = TextViewBindingAdapter.getTextString(getPasswordInput(PhoneBindingActivityBinding.this));
                    // localize variables for thread safety
                    PhoneBindingViewModel viewModelPhoneInput = viewModel;
                    androidx.lifecycle.MutableLiveData<String> viewModelPhoneInputPhoneInput = null;
                    if (viewModelPhoneInput != null) {

                        viewModelPhoneInputPhoneInput = viewModelPhoneInput.phone;

                        if (viewModelPhoneInputPhoneInput != null) {
                            viewModelPhoneInputPhoneInput.setValue(inputPhoneText);
                        }
                    }
                }
            };
    // End Of Listeners;

    public long mDirtyFlags = -1L;

    /**
     * Collects the layout's 11 views into an array, found by tag for slots 0 to 8 and through
     * sViewsWithIds for slots 9 and 10, then hands the array to the next constructor.
     */
    public PhoneBindingActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Takes views from fixed slots, so the layout and these indices must agree. The 8 passed to
     * super is the number of LiveData slots, ids 0 to 7, that updateLiveDataRegistration and
     * onFieldChange use.
     */
    public PhoneBindingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (BamenActionBar) bindings[9]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
        );
        // Clears the binding tags that mapBindings used to find these views, so they don't carry
        // them once mapped.
        this.accountInput.setTag(null);
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.layoutRoot = (LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        this.inputPhone = (AppCompatEditText) bindings[3];
        this.inputPhone.setTag(null);
        this.inputCode = (AppCompatEditText) bindings[4];
        this.inputCode.setTag(null);
        this.inputPassword = (AppCompatEditText) bindings[6];
        this.inputPassword.setTag(null);
        this.buttonSubmit = (AppCompatButton) bindings[8];
        this.buttonSubmit.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that root returns this object.
        setRootTag(root);
        // Replaces the initial -1 with 0x200, so the first executeBindings reads every LiveData
        // and installs the text watchers.
        invalidateAll();
    }

    /**
     * Static accessors let the anonymous callbacks reach these fields through
     * PhoneBindingActivityBinding.this.
     */
    public static AppCompatEditText getPhoneInput(PhoneBindingActivityBinding phoneBindingActivityBinding) {
        return phoneBindingActivityBinding.inputPhone;
    }

    public static AppCompatEditText getCodeInput(PhoneBindingActivityBinding phoneBindingActivityBinding) {
        return phoneBindingActivityBinding.inputCode;
    }

    public static AppCompatEditText getPasswordInput(PhoneBindingActivityBinding phoneBindingActivityBinding) {
        return phoneBindingActivityBinding.inputPassword;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x200 alone is enough: every mask in
            // executeBindings includes it. For example, 0x301 & 0x200 is nonzero, so inputCode is
            // refreshed.
            mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the -1 a new object starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the value must be a PhoneBindingViewModel or null.
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PhoneBindingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneBindingViewModel viewModel) {
        // The field is written before the bits, so the executeBindings that 0x100 triggers reads
        // the new model. Every mask there includes 0x100, so all eight LiveData slots are
        // re-registered against it; a null model unregisters them all.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's viewModel property learn of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, slot 0 holds
        // viewModel.status and maps to bit 0x1 through onChangeViewModelStatus. A true result
        // makes ViewDataBinding request a rebind, and ids outside 0 to 7 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhoneInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelCodeInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<Spanned>) object, fieldId);
            case 6:
                return onChangeViewModelPasswordInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets a bit only for a BR._all change of the whole LiveData; for any other field id it
     * returns false and nothing is rebound. The seven methods below follow the same pattern with
     * the next bit.
     */
    public final boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<String> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, viewModel.phone, sets bit 0x2, which refreshes inputPassword.
     */
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<String> viewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.phoneInput, sets bit 0x4, which refreshes accountInput.
     */
    public final boolean onChangeViewModelPhoneInput(androidx.lifecycle.MutableLiveData<String> viewModelPhoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCodeInput(androidx.lifecycle.MutableLiveData<String> viewModelCodeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, viewModel.enabled, sets bit 0x10, which updates tipText's enabled state.
     */
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<Spanned> viewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPasswordInput(androidx.lifecycle.MutableLiveData<String> viewModelPasswordInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, viewModel.code, sets bit 0x80, which refreshes inputPhone.
     */
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<String> viewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so a change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and a view is written only when its bit is set. The
        // locals don't always hold the field their name suggests: viewModelCode holds
        // viewModel.status.
        String viewModelStatusGetValue = null;
        String viewModelPhoneGetValue = null;
        java.lang.String viewModelPhoneInputGetValue = null;
        String viewModelCodeInputGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelCode = null;
        boolean viewModelEnabledGetValue = false;
        android.text.Spanned viewModelHintGetValue = null;
        java.lang.String viewModelPasswordInputGetValue = null;
        String viewModelCodeGetValue = null;
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        PhoneBindingViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<String> viewModelStatus = null;
        androidx.lifecycle.MutableLiveData<String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<String> viewModelPhoneInput = null;
        androidx.lifecycle.MutableLiveData<String> viewModelCodeInput = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelEnabled = null;
        androidx.lifecycle.MutableLiveData<Spanned> viewModelHint = null;
        androidx.lifecycle.MutableLiveData<String> viewModelPasswordInput = null;
        Boolean viewModelEnabledGetValueBoxed = null;
        ClickListenerV viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull = null;
        ClickListenerR viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNullViewModelSubmitAndroidViewViewNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull = null;

        // 0x3ff covers all ten bits; with none set, nothing is read here.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs when status changed (0x1), the model was replaced (0x100) or a full rebind was
            // requested (0x200). After setViewModel, dirtyFlags is 0x100, and 0x100 & 0x301 is
            // nonzero.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    viewModelCode = viewModel.status;
                }
                // Moves slot 0's observer to the current LiveData and drops the old one; a null
                // LiveData only removes it.
                updateLiveDataRegistration(0, viewModelCode);


                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            // Listeners are built only for a non-null model; otherwise both locals stay null and
            // the click handlers below are set to null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {

                ClickListenerV clickListenerV = this.mClickListenerV;
                if (clickListenerV == null) {
                    clickListenerV = new ClickListenerV();
                    this.mClickListenerV = clickListenerV;
                }
                // setViewModel returns the listener itself for a non-null model, so the same
                // object serves every rebind.
                viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull = clickListenerV.setViewModel(viewModel);
                ClickListenerR clickListenerR = this.mClickListenerR;
                if (clickListenerR == null) {
                    clickListenerR = new ClickListenerR();
                    this.mClickListenerR = clickListenerR;
                }
                viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNullViewModelSubmitAndroidViewViewNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull = clickListenerR.setViewModel(viewModel);
            }
            // viewModel.phone is held in viewModelPasswordInput and later shown in inputPassword.
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    viewModelPasswordInput = viewModel.phone;
                }
                updateLiveDataRegistration(1, viewModelPasswordInput);


                if (viewModelPasswordInput != null) {
                    viewModelPasswordInputGetValue = viewModelPasswordInput.getValue();
                }
            }
            // viewModel.phoneInput goes through slot 2 into accountInput.
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    viewModelPhone = viewModel.phoneInput;
                }
                updateLiveDataRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    viewModelCodeInput = viewModel.codeInput;
                }
                updateLiveDataRegistration(3, viewModelCodeInput);


                if (viewModelCodeInput != null) {
                    viewModelCodeInputGetValue = viewModelCodeInput.getValue();
                }
            }
            // The enabled flag is tracked in slot 4 and drives tipText.setEnabled below.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                updateLiveDataRegistration(4, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledGetValueBoxed = viewModelEnabled.getValue();
                }

                // A null Boolean, whether from a missing model or an unset value, becomes false
                // and disables tipText.
                viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValueBoxed);
            }
            // hint is a Spanned, so tipText can show styled text.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    viewModelHint = viewModel.hint;
                }
                updateLiveDataRegistration(5, viewModelHint);


                if (viewModelHint != null) {
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            // viewModel.passwordInput is held in viewModelPhoneInput and later shown in
            // numberInput.
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    viewModelPhoneInput = viewModel.passwordInput;
                }
                updateLiveDataRegistration(6, viewModelPhoneInput);


                if (viewModelPhoneInput != null) {
                    viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                }
            }
            // viewModel.code is held in viewModelStatus and later shown in inputPhone.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    viewModelStatus = viewModel.code;
                }
                updateLiveDataRegistration(7, viewModelStatus);


                if (viewModelStatus != null) {
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // All writes come after all reads. setText skips a write when the text is unchanged,
            // which stops the value that mPhoneCallback just stored from being echoed back.
            TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The nulls are the unused before, on and after text-change hooks; only the inverse
            // listener is installed on each of the six edit fields.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, mPhoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mCodeCallback);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, mPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, mNewPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, mConfirmCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, null, null, null, mAgreementCallback);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelCodeInputGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.numberInput, viewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.inputPhone, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.inputCode, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // buttonSubmit forwards to onSubmitClick and tipText to onSendCodeClick through
            // setOnClickWithInterval, with null as the third argument. Without a model, both
            // receive a null listener.
            BindingAdapters.setOnClickWithInterval(this.buttonSubmit, viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNullViewModelSubmitAndroidViewViewNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull, null);
            BindingAdapters.setOnClickWithInterval(this.tipText, viewModelSubmitStatusJavaLangObjectNullViewModelSendCodeClickAndroidViewViewAndroidViewViewNull, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Updated whenever bit 0x10, 0x100 or 0x200 is set, so a missing model leaves tipText
            // disabled.
            this.tipText.setEnabled(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.tipText, viewModelHintGetValue);
        }
    }
    // Listener Stub Implementations

    public static class ClickListenerV implements View.OnClickListener {
        /**
         * The model the click goes to, replaced on each rebind that has a non-null model.
         */
        public PhoneBindingViewModel viewModel;

        public ClickListenerV setViewModel(PhoneBindingViewModel value) {
            this.viewModel = value;
            // Returning null for a null model means no listener that would call into a null model
            // is attached to the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through to the model's onSendCodeClick.
            this.viewModel.onSendCodeClick(arg0);
        }
    }

    /**
     * Uses the same pattern as ClickListenerV but forwards to onSubmitClick; executeBindings
     * attaches it to buttonSubmit.
     */
    public static class ClickListenerR implements View.OnClickListener {
        public PhoneBindingViewModel viewModel;

        public ClickListenerR setViewModel(PhoneBindingViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached through a listener returned for a non-null model.
            this.viewModel.onSubmitClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.phoneInput
        flag 3 (0x8L): viewModel.codeInput
        flag 4 (0x10L): viewModel.enabled
        flag 5 (0x20L): viewModel.hint
        flag 6 (0x40L): viewModel.passwordInput
        flag 7 (0x80L): viewModel.code
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/

}
