/*
 * Keeps a real-name verification screen in step with a RealNameVM in both directions:
 * executeBindings pulls eight LiveData values into the edit texts, tipText, nextText and
 * contentLayout, while four InverseBindingListener watchers push user edits back into the matching
 * LiveData. setModel, invalidateAll and the per-slot change handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits and refreshes only the views
 * whose masks match. Clicks go through two reusable listener objects that forward to whatever
 * model they were last bound to.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;
import usercenter.vm.RealNameVM;

/**
 * Binds RealNameVM to four edit texts, the submit button, tipText, nextText and contentLayout.
 * Eight model LiveData fields are observed in local slots 0-7, and each slot owns one dirty bit.
 */
public class ActivityRealNameBinding extends RealNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has a model and reused afterwards, with bindPresenter
     * swapping in the current model. It is attached to tipText, so tipText clicks call the model's
     * getCode.
     */
    public SubmitClickListener submitPresenter;
    /**
     * Same lazy reuse as submitPresenter, but attached to submitButton and forwarding clicks to
     * the model's submit.
     */
    public CancelClickListener cancelPresenter;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x200.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the action bar is listed here; the other slots are filled by mapBindings without an
        // entry in this table.
        sViewsWithIds.put(R.id.id_actionBar, 9);
    }

    /**
     * Writes back user edits: a change in firstEdit passes its text to model.idCardData through r.
     * Nothing happens if the model or that field is null. this.mModel is read when the edit
     * happens, so the watcher follows later setModel calls.
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityRealNameBinding.this.firstEdit);
            RealNameVM model = ActivityRealNameBinding.this.mModel;

            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> data = model.getIdCardData();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes secondEdit's text into model.realNameData, with the same null checks as
     * accountWatcher.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityRealNameBinding.this.secondEdit);
            RealNameVM model = ActivityRealNameBinding.this.mModel;

            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> data = model.getRealNameData();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes thirdEdit's text into model.phoneData; a null model or field drops the edit.
     */
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityRealNameBinding.this.thirdEdit);
            RealNameVM model = ActivityRealNameBinding.this.mModel;

            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> data = model.getPhoneData();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes fourthEdit's text into model.captchaData; a null model or field drops the edit.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityRealNameBinding.this.fourthEdit);
            RealNameVM model = ActivityRealNameBinding.this.mModel;

            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> data = model.getCaptchaData();
                if (data != null) {
                    data.setValue(textString);
                }
            }
        }
    };


    public ActivityRealNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, and the views handed to the superclass at 1-9, with the action
        // bar at 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    public ActivityRealNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per observed LiveData slot 0-7; the array indexes
        // are passed in the superclass constructor's parameter order.
        super(bindingComponent, root, 8, (Button) bindings[8], (EditText) bindings[3], (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[6], (BamenActionBar) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[1]);

        // Each captured view has its tag cleared, and setRootTag then records this binding on the
        // root.
        this.submitButton.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.fourthEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipText.setTag(null);
        this.nextText.setTag(null);
        this.setRootTag(root);
        // This first invalidateAll is what later installs the four text watchers, since they are
        // set only when bit 0x200 is present.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, but every mask in executeBindings includes it, so the next rebind
            // re-reads all eight LiveData and refreshes every view.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.model == variableId) {
            this.setModel((RealNameVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(@Nullable RealNameVM Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x100 is in every mask except the text-watcher one, so a new model re-reads all
            // eight LiveData and rebinds both click listeners while the existing watchers stay in
            // place.
            this.mDirtyFlags |= 256L;
        }

        // Notifies property callbacks registered on this binding, then schedules the rebind that
        // applies the new model.
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Slot 0, which executeBindings fills with captchaData. Only BR._all, the id LiveData changes
     * arrive with, marks bit 0x1; returning true tells the library to schedule a rebind.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds tipsData; bit 0x2 refreshes nextText.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<Spanned> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds idCardData; bit 0x4 refreshes firstEdit.
     */
    private boolean onChangeAccount(androidx.lifecycle.MutableLiveData<String> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds realNameData; bit 0x8 refreshes secondEdit.
     */
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<String> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds sendEnabledData; bit 0x10 refreshes tipText's enabled state.
     */
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds countdownTextData; bit 0x20 refreshes tipText's text.
     */
    private boolean onChangeHint(androidx.lifecycle.MutableLiveData<Spanned> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds phoneData; bit 0x40 refreshes thirdEdit.
     */
    private boolean onChangeCode(androidx.lifecycle.MutableLiveData<String> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds agreementChecked; bit 0x80 refreshes contentLayout's visibility.
     */
    public final boolean onChangeBusy(androidx.lifecycle.MutableLiveData<Boolean> model, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Routes a change by slot number, which must match the slot used in
     * updateLiveDataRegistration; an unknown slot reports no change, so nothing rebinds. Example:
     * a new captcha value arrives as slot 0 and sets bit 0x1. On the next rebind only the 0x301
     * masks match, so fourthEdit alone is rewritten.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object model, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeName((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 1:
                return this.onChangeTitle((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 2:
                return this.onChangeAccount((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 3:
                return this.onChangePassword((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 4:
                return this.onChangeEnabled((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 5:
                return this.onChangeHint((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 6:
                return this.onChangeCode((androidx.lifecycle.MutableLiveData) model, fieldId);
            case 7:
                return this.onChangeBusy((androidx.lifecycle.MutableLiveData) model, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String nameAccount;
        Spanned nameTitle;
        boolean modelEnabledGetValue;
        SubmitClickListener androidDatabindingViewDatabindExpressionsCallsubmit;
        CancelClickListener androidDatabindingViewDatabindExpressionsCallsubmit1;
        boolean contentHiddenCastValueToBoolean;
        String nameCode;
        String nameName;
        String namePassword;
        Spanned nameHint;
        // Flags are read and zeroed under the lock; a change landing during the rebind sets fresh
        // bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults for a missing model or LiveData: text views receive null text and the boolean
        // values stay false.
        nameAccount = null;
        nameTitle = null;
        contentHiddenCastValueToBoolean = false;
        androidDatabindingViewDatabindExpressionsCallsubmit = null;
        androidDatabindingViewDatabindExpressionsCallsubmit1 = null;
        modelEnabledGetValue = false;
        nameCode = null;
        nameName = null;
        namePassword = null;
        nameHint = null;
        RealNameVM model = this.mModel;
        // Bits 0-7 follow the model's LiveData fields, 0x100 a new model, 0x200 a full rebind.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Listeners are rebound only for a new model or a full rebind. Without a model both
            // become null, so the two views lose their click handlers.
            if ((dirtyFlags & 0x300L) != 0L && model != null) {
                if (this.submitPresenter == null) {
                    this.submitPresenter = new ActivityRealNameBinding.SubmitClickListener();
                }

                // The same listener object is reused each time; bindPresenter only replaces the
                // model it forwards to.
                androidDatabindingViewDatabindExpressionsCallsubmit = this.submitPresenter.bindPresenter(model);
                if (this.cancelPresenter == null) {
                    this.cancelPresenter = new ActivityRealNameBinding.CancelClickListener();
                }

                androidDatabindingViewDatabindExpressionsCallsubmit1 = this.cancelPresenter.bindPresenter(model);
            } else {
                androidDatabindingViewDatabindExpressionsCallsubmit = null;
                androidDatabindingViewDatabindExpressionsCallsubmit1 = null;
            }

            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getCaptchaData();
                }

                // Registering replaces whatever LiveData slot 0 observed before; a null model
                // passes null here and so stops the observation.
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    nameCode = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getTipsData();
                }

                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    nameTitle = (Spanned) data.getValue();
                }
            }

            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getIdCardData();
                }

                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    nameAccount = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getRealNameData();
                }

                this.updateLiveDataRegistration(3, data);
                if (data != null) {
                    nameName = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getSendEnabledData();
                }

                this.updateLiveDataRegistration(4, data);
                // safeUnbox turns a null LiveData or null value into false, so tipText stays
                // disabled until the model supplies true.
                modelEnabledGetValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }

            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getCountdownTextData();
                }

                this.updateLiveDataRegistration(5, data);
                if (data != null) {
                    nameHint = (Spanned) data.getValue();
                }
            }

            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getPhoneData();
                }

                this.updateLiveDataRegistration(6, data);
                if (data != null) {
                    namePassword = (String) data.getValue();
                }
            }

            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData data = null;
                if (model != null) {
                    data = model.getAgreementChecked();
                }

                this.updateLiveDataRegistration(7, data);
                // The agreement flag is negated before setGone. Unchecked or null gives true, and
                // checked gives false.
                contentHiddenCastValueToBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(data != null
                        ? (Boolean) data.getValue() : null)));
            }
        }

        if ((dirtyFlags & 0x300L) != 0L) {
            // The cancel listener, which calls submit, goes on submitButton; the submit listener,
            // which calls getCode, goes on tipText.
            BindingAdapters.setOnClickWithInterval(this.submitButton, androidDatabindingViewDatabindExpressionsCallsubmit1, null);
            BindingAdapters.setOnClickWithInterval(this.tipText, androidDatabindingViewDatabindExpressionsCallsubmit, null);
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            // setText leaves the view untouched when its text already matches, so text that
            // reached the model through accountWatcher is not set again.
            TextViewBindingAdapter.setText(this.firstEdit, nameAccount);
        }

        if ((dirtyFlags & 0x200L) != 0L) {
            // Installed only on a full rebind; each watcher reads mModel when an edit happens, so
            // a later setModel needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEdit, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthEdit, null, null, null, phoneWatcher);
        }

        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEdit, nameName);
        }

        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdEdit, namePassword);
        }

        // fourthEdit shows captchaData from slot 0.
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthEdit, nameCode);
        }

        if ((dirtyFlags & 0x380L) != 0L) {
            BindingAdapters.setGone(this.contentLayout, contentHiddenCastValueToBoolean);
        }

        // tipText's enabled state and text come from separate slots, 4 and 5, so either can change
        // without touching the other.
        if ((dirtyFlags & 0x310L) != 0L) {
            this.tipText.setEnabled(modelEnabledGetValue);
        }

        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, nameHint);
        }

        // nextText shows tipsData from slot 1.
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.nextText, nameTitle);
        }

    }


    public static class CancelClickListener implements View.OnClickListener {
        public RealNameVM presenter;

        public CancelClickListener() {
        }

        /**
         * Returns itself only for a non-null model, so the view receives null rather than a
         * listener with no model to call.
         */
        public ActivityRealNameBinding.CancelClickListener bindPresenter(RealNameVM value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls whichever model the last bindPresenter call stored.
            this.presenter.submit(arg0);
        }
    }

    /**
     * Forwards clicks to the model's getCode; bindPresenter behaves as in CancelClickListener.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public RealNameVM presenter;

        public SubmitClickListener() {
        }

        public ActivityRealNameBinding.SubmitClickListener bindPresenter(RealNameVM value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.getCode(arg0);
        }
    }
}
