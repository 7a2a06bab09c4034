/*
 * Implements the bind-telephone screen binding. It keeps six LiveData values from BindTelViewModel
 * in sync with two input fields, two message texts and two buttons. Each change source sets a bit
 * in mDirtyFlags under a lock, and requestRebind schedules executeBindings. That method snapshots
 * the bits, re-reads only the LiveData whose masks match, re-registers observers and pushes the
 * values into the views. Two InverseBindingListeners carry user edits back into the view model,
 * closing two-way text bindings. Two static click listener classes are cached on the binding and
 * repointed at each new view model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;
import usercenter.vm.BindTelViewModel;

import com.torvenix.pellanix.usercenter.R;

/**
 * Dirty bits: 0x1 to 0x40 stand for observed LiveData slots 0 to 6, 0x80 for the viewModel
 * variable and 0x100 for a full invalidation. Every mask in executeBindings includes 0x180, so
 * either of the last two refreshes everything.
 */
public class LoginBinding extends ActivityBindTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUT;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // This layout includes no other binding layouts.
        INCLUDE_LAYOUT = null;
        // Views that have ids but no binding expressions get slots 7 to 9. mapBindings fills slots
        // 1 to 6 with the tagged views and slot 0 with the root.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.action_bar, 7);
        VIEW_ID_MAP.put(R.id.til_phone, 8);
        VIEW_ID_MAP.put(R.id.til_code, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public LoginClickListener loginClickListener;
    /**
     * Both listener objects are created on the first bind that has a view model and are reused
     * afterwards, so a new view model only repoints them.
     */
    public RegisterClickListener registerClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits phoneInput. The text goes into getSmsCode(), the same
            // LiveData that executeBindings shows in phoneInput. With no view model or a null
            // LiveData the edit is dropped.
            String phoneInputText = TextViewBindingAdapter.getTextString(phoneInput);
            BindTelViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> smsCode = viewModel.getSmsCode();
                if (smsCode != null) {
                    smsCode.setValue(phoneInputText);
                }
            }
        }
    };
    public InverseBindingListener codeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors phoneTextWatcher for codeInput. Its text is written into getPhone(), the
            // LiveData that executeBindings displays in codeInput.
            String codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            BindTelViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.setValue(codeInputText);
                }
            }
        }
    };

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the six tagged views at 1 to 6 and the three VIEW_ID_MAP views
        // at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDE_LAYOUT, VIEW_ID_MAP));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots match ids 0 to 6, the ids onFieldChange dispatches and
        // executeBindings registers.
        super(bindingComponent, root, 7
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.sendCodeText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. 0x100 alone is enough because every mask in
                // executeBindings contains it, and it is the only bit that installs the text
                // watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller learns the
        // variable is not part of this layout. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BindTelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindTelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model re-reads all six LiveData getters and
            // moves each registration off the old model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id is the one a LiveData was registered under, and slot N sets bit 1 << N; for
        // example, slot 2 sets 0x4. Any id outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoginCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onRememberChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAgreeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTipChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onRegisterCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> objFromLvPhone, int fieldId) {
        // Only the whole-object change id marks the slot dirty. Any other field id returns false,
        // and then ViewDataBinding requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> objFromLvPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> objFromLvLoginCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRememberChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> objFromLvRemember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> objFromLvAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTipChanged(androidx.lifecycle.MutableLiveData<java.lang.String> objFromLvTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRegisterCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> objFromLvRegisterCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a change that arrives during this pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindTelViewModel viewModel = LoginBinding.this.viewModel;
        String codeErrorValue;
        LoginClickListener loginListener;
        RegisterClickListener registerListener;
        boolean codeErrorFlagValue;
        String telErrorValue;
        boolean telErrorFlagValue;
        String smsCodeValue;
        String phoneValue;

        // Example: if only the LiveData in slot 2 changes, dirtyFlags is 0x4. The 0x1ff test
        // passes, but the listener block and every branch except 0x184 are skipped, so only
        // phoneInput gets new text.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated. With a null view model both stay null, which clears the click handlers
            // further down.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                LoginClickListener cachedLoginListener = this.loginClickListener;
                if (cachedLoginListener == null) {
                    cachedLoginListener = new LoginClickListener();
                    this.loginClickListener = cachedLoginListener;
                }
                // viewModel is non-null here, so setValue returns the cached listener itself.
                loginListener = cachedLoginListener.setValue(viewModel);
                RegisterClickListener cachedRegisterListener = this.registerClickListener;
                if (cachedRegisterListener == null) {
                    cachedRegisterListener = new RegisterClickListener();
                    this.registerClickListener = cachedRegisterListener;
                }
                registerListener = cachedRegisterListener.setValue(viewModel);
            } else {
                loginListener = null;
                registerListener = null;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> smsCode;
                if (viewModel != null) {
                    smsCode = viewModel.getSmsCode();
                } else {
                    smsCode = null;
                }
                // smsCode is observed under local field 0 as well as under local field 2
                updateLiveDataRegistration(0, smsCode);
                if (smsCode != null) {
                    smsCode.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> telError;
                if (viewModel != null) {
                    telError = viewModel.getTelError();
                } else {
                    telError = null;
                }
                // Registering null drops whatever LiveData slot 1 held before, so an old view
                // model stops triggering rebinds.
                updateLiveDataRegistration(1, telError);
                if (telError != null) {
                    telErrorValue = telError.getValue();
                } else {
                    telErrorValue = null;
                }
            } else {
                telErrorValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> smsCode;
                if (viewModel != null) {
                    smsCode = viewModel.getSmsCode();
                } else {
                    smsCode = null;
                }
                updateLiveDataRegistration(2, smsCode);
                if (smsCode != null) {
                    smsCodeValue = smsCode.getValue();
                } else {
                    smsCodeValue = null;
                }
            } else {
                smsCodeValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> telErrorFlag;
                if (viewModel != null) {
                    telErrorFlag = viewModel.getTelErrorFlag();
                } else {
                    telErrorFlag = null;
                }
                updateLiveDataRegistration(3, telErrorFlag);
                // safeUnbox turns a missing or null Boolean into false.
                telErrorFlagValue = ViewDataBinding.safeUnbox(telErrorFlag != null ? telErrorFlag.getValue() : null);
            } else {
                telErrorFlagValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> codeErrorFlag;
                if (viewModel != null) {
                    codeErrorFlag = viewModel.getCodeErrorFlag();
                } else {
                    codeErrorFlag = null;
                }
                updateLiveDataRegistration(4, codeErrorFlag);
                codeErrorFlagValue = ViewDataBinding.safeUnbox(codeErrorFlag != null ? codeErrorFlag.getValue() : null);
            } else {
                codeErrorFlagValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> phone;
                if (viewModel != null) {
                    phone = viewModel.getPhone();
                } else {
                    phone = null;
                }
                updateLiveDataRegistration(5, phone);
                if (phone != null) {
                    phoneValue = phone.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> codeError;
                if (viewModel != null) {
                    codeError = viewModel.getCodeError();
                } else {
                    codeError = null;
                }
                updateLiveDataRegistration(6, codeError);
                if (codeError != null) {
                    codeErrorValue = codeError.getValue();
                } else {
                    codeErrorValue = null;
                }
            } else {
                codeErrorValue = null;
            }
        } else {
            codeErrorValue = null;
            loginListener = null;
            registerListener = null;
            codeErrorFlagValue = false;
            telErrorValue = null;
            telErrorFlagValue = false;
            smsCodeValue = null;
            phoneValue = null;
        }

        // saveButton ends in submitBind and cancelButton in requestSmsCode, through the listeners
        // built above. With a null view model both receive null.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.saveButton, registerListener, null);
            this.cancelButton.setOnClickListener(loginListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, smsCodeValue);
        }
        // The watchers are attached only on a full invalidation, which the constructor performs. A
        // new view model needs no reattachment because the watchers read
        // LoginBinding.this.viewModel when each edit happens.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeTextWatcher);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, phoneValue);
        }
        // sendCodeText shows codeError while its visibility follows codeErrorFlag through setGone.
        // hintText below pairs telError with telErrorFlag the same way.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, codeErrorValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.setGone(this.sendCodeText, codeErrorFlagValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, telErrorValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setGone(this.hintText, telErrorFlagValue);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        /**
         * Static, so the listener holds the view model but not the binding. onClick dereferences
         * the model without a check; executeBindings installs the listener only after setValue was
         * given a non-null model.
         */
        public BindTelViewModel viewModel;
        public LoginClickListener setValue(BindTelViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.requestSmsCode(arg0); 
        }
    }
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        public BindTelViewModel viewModel;
        /**
         * Returning null for a null model means no listener is installed that would fail on click.
         */
        public RegisterClickListener setValue(BindTelViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.submitBind(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
