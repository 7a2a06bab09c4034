/*
 * Binds the update-password form and routes clicks on submitButton and tipText to an
 * app.vip.ClickHandler presenter. It maps the old and new password inputs, their layouts, toggles
 * and error texts, along with the button and tip text, into the superclass. setPresenter sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both bits under the
 * lock, then gives both views the same listener, or null when no presenter is set. A single
 * ViewModelClickListener is created lazily and re-pointed at each new presenter.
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

public class UpdatePasswordBinding extends FragmentUpdatePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 (the submit button and the tip text) and slot 0 (the root) have no id
        // entry here. They are located by their layout tags, which the constructor clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_et_updatePassword_old_textInputLayout, 3);
        sViewsWithIds.put(R.id.id_et_fragment_updatePassword_inputOldPassword, 4);
        sViewsWithIds.put(R.id.id_et_updatePassword_old_password_toggle, 5);
        sViewsWithIds.put(R.id.id_tv_fragment_updatePassword_showOldPasswordErr, 6);
        sViewsWithIds.put(R.id.id_et_updatePassword_textInputLayout, 7);
        sViewsWithIds.put(R.id.id_et_updatePassword_inputNewPassword, 8);
        sViewsWithIds.put(R.id.id_et_updatePassword_password_toggle, 9);
        sViewsWithIds.put(R.id.id_tv_updatePassword_showNewPasswordErr, 10);
    }

    /**
     * Every bit is set until invalidateAll in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public UpdatePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the two tagged views and ids 3 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public UpdatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]

                , (com.google.android.material.textfield.TextInputEditText) bindings[4]

                , (com.google.android.material.textfield.TextInputEditText) bindings[8]

                , (android.widget.CheckBox) bindings[5]

                , (com.google.android.material.textfield.TextInputLayout) bindings[3]

                , (android.widget.CheckBox) bindings[9]

                , (com.google.android.material.textfield.TextInputLayout) bindings[7]

                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[10]

                , (android.widget.TextView) bindings[2]

        );
        // The tag used to locate the view is cleared once the view has been found.
        this.submitButton.setTag(null);

        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because executeBindings tests mask 0x3, this bit forces both listeners to be
            // reapplied on the first pass, as null if no presenter has been set yet.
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
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (BR.presenter == variableId) {
            setPresenter((app.vip.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.vip.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // OR keeps a pending bit: 0x2 from construction plus 0x1 here gives 0x3, which one
            // bind pass clears.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the copy means a setPresenter call made during the
            // bind schedules a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        app.vip.ClickHandler presenter = this.presenter;
        ViewModelClickListener presenterOnClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the listener null.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ViewModelClickListener()) : mClickListener).withViewModel(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so a click on either calls presenter.onClick with the
            // clicked view as the argument.
            app.util.BindingAdapters.setOnClickWithInterval(this.submitButton, presenterOnClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener, null);
            app.util.BindingAdapters.setOnClickWithInterval(this.tipText, presenterOnClickAndroidxDatabindingViewDataBindingViewAndroidViewViewOnClickListener, null);
        }
    }

    // Listener Stub Implementations
    public ViewModelClickListener mClickListener;
    /**
     * Kept in mClickListener and reused across binds; only its target changes.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        public app.vip.ClickHandler value;

        public ViewModelClickListener withViewModel(app.vip.ClickHandler value) {
            this.value = value;
            // For a null handler, callers get null and install no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler most recently set by withViewModel.
            this.value.onClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
