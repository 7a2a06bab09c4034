/*
 * Binds the login screen's twenty named views to their base and connects three of them to a
 * LoginVM. The model enters through setVariable with BR.viewmodel or through setViewModel, which
 * set dirty bit 0x1; invalidateAll sets 0x2. When either bit is set, executeBindings builds or
 * reuses one listener per click target and passes each, or null without a model, to
 * BindingAdapters.setOnClickWithInterval. With a model, it also has the model bind the two link
 * texts. Each of the three listener classes calls a different method on the same model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.usercenter.R;

import app.util.BindingAdapters;

/**
 * Binding for activity_login. The login button, the check box that shows the password and the
 * button that picks a remembered account forward their clicks to the bound LoginVM; the privacy
 * policy and user agreement texts get their links from it when it is bound.
 */
public class ActivityLoginBinding2 extends ActivityLoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 20 in the base constructor's parameter order. An entry added
        // or moved here must be matched in the casts and in the count passed to mapBindings.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.agree_check_box, 3);
        sViewsWithIds.put(R.id.remember_check_box, 4);
        sViewsWithIds.put(R.id.phone_edit_text, 5);
        sViewsWithIds.put(R.id.code_edit_text, 6);
        sViewsWithIds.put(R.id.clear_phone_button, 7);
        sViewsWithIds.put(R.id.password_visible_icon, 8);
        sViewsWithIds.put(R.id.clear_code_icon, 9);
        sViewsWithIds.put(R.id.logo_icon, 10);
        sViewsWithIds.put(R.id.phone_input_layout, 11);
        sViewsWithIds.put(R.id.code_input_layout, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.phone_hint_text, 14);
        sViewsWithIds.put(R.id.code_hint_text, 15);
        sViewsWithIds.put(R.id.submit_text, 16);
        sViewsWithIds.put(R.id.agreement_text, 17);
        sViewsWithIds.put(R.id.forget_text, 18);
        sViewsWithIds.put(R.id.register_text, 19);
        sViewsWithIds.put(R.id.tip_text, 20);
    }

    /**
     * Bit 0x1 marks a new model, and bit 0x2 marks a full invalidation. -1 starts with both set,
     * so the first rebind sets the clicks.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The three listener fields are created on first use and kept, so each rebind updates their
     * model instead of allocating new listeners.
     */
    @Nullable
    public OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    public OnClickListenerImpl1 mOnClickListenerImpl1;
    @Nullable
    public OnClickListenerImpl2 mOnClickListenerImpl2;

    public ActivityLoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one past slot 20, the highest; a smaller count leaves bindings[20] out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must keep the base's parameter order and types. The two TextInputEditText
        // fields at 5 and 6, and the run of TextView fields at 13 to 20, share types, so swapping
        // ids among them compiles but hands the base the wrong views.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after slot 0 is read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 and queues the first rebind, so the click targets are handled even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 and drops a pending 0x1. The rebind still reads the current model,
            // because both bits fall under the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between any flag being set and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The accepted id is BR.viewmodel with a lowercase m, so callers must pass that exact id.
        // Other ids return false, and nothing is stored.
        if (BR.viewmodel == variableId) {
            setViewModel((usercenter.vm.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable usercenter.vm.LoginVM value) {
        // The field is written before the flag, so a rebind running in between already sees the
        // new model.
        this.viewModel = value;
        synchronized(this) {
            // OR keeps a pending invalidation. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the viewmodel property changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewmodel);
        // Asks the base to schedule executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a model set during this rebind
        // leaves new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all the listeners and links below use the same model even if
        // the field changes meanwhile.
        usercenter.vm.LoginVM model = this.viewModel;
        OnClickListenerImpl loginButtonListener = null;
        OnClickListenerImpl1 rememberCheckBoxListener = null;
        OnClickListenerImpl2 clearPhoneButtonListener = null;
        // For example, with flags 0x1 after setViewModel, 0x1 & 0x3 is nonzero and every click is
        // rebound. With flags 0, this whole block is skipped and the views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listeners null, which clears the clicks.
            if (model != null) {
                // read model::onLoginClick
                loginButtonListener = ((this.mOnClickListenerImpl == null) ? (this.mOnClickListenerImpl = new OnClickListenerImpl()) : this.mOnClickListenerImpl).setValue(model);
                // read model::togglePasswordVisibility
                rememberCheckBoxListener = ((this.mOnClickListenerImpl1 == null) ? (this.mOnClickListenerImpl1 = new OnClickListenerImpl1()) : this.mOnClickListenerImpl1).setValue(model);
                // read model::clickChooseUser
                clearPhoneButtonListener = ((this.mOnClickListenerImpl2 == null) ? (this.mOnClickListenerImpl2 = new OnClickListenerImpl2()) : this.mOnClickListenerImpl2).setValue(model);
                // The two links set their own clicks on the views of the screen's binding.
                model.bindPrivacyPolicyLink(this.forgetText);
                model.bindUserAgreementLink(this.registerText);
            }
            // Runs with or without a model, so each target gets a listener for the current model
            // or null.
            BindingAdapters.setOnClickWithInterval(this.loginButton, loginButtonListener, null);
            // The rememberCheckBox click goes to togglePasswordVisibility, through
            // OnClickListenerImpl1.
            BindingAdapters.setOnClickWithInterval(this.rememberCheckBox, rememberCheckBoxListener, null);
            // The clearPhoneButton click goes to clickChooseUser, through OnClickListenerImpl2.
            BindingAdapters.setOnClickWithInterval(this.clearPhoneButton, clearPhoneButtonListener, null);
        }
    }

    // Forwards clicks on loginButton to onLoginClick.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the model for the current binding; it is overwritten on each rebind, because the
         * instance is shared.
         */
        public usercenter.vm.LoginVM value;

        public OnClickListenerImpl setValue(usercenter.vm.LoginVM value) {
            this.value = value;
            // Gives back null instead of itself when there is no model, so a view never gets a
            // listener with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because only setValue with a model hands this listener to a
            // view.
            this.value.onLoginClick(arg0);
        }
    }

    // Forwards clicks on rememberCheckBox to togglePasswordVisibility.
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public usercenter.vm.LoginVM value;

        public OnClickListenerImpl1 setValue(usercenter.vm.LoginVM value) {
            this.value = value;
            // Null for a null model, so the check box is left without this listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model unchanged.
            this.value.togglePasswordVisibility(arg0);
        }
    }

    // Forwards clicks on clearPhoneButton to clickChooseUser.
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public usercenter.vm.LoginVM value;

        public OnClickListenerImpl2 setValue(usercenter.vm.LoginVM value) {
            this.value = value;
            // Returns this only when a model is present; otherwise the button receives null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only runs through a listener that setValue returned with a model, so value is set.
            this.value.clickChooseUser(arg0);
        }
    }
}
