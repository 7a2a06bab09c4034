/*
 * Binds the second update-telephone fragment layout. It wires one ClickHandler to three views
 * through a single cached listener. Setting the handler or invalidating marks a dirty bit and
 * schedules a rebind. executeBindings then installs the listener through
 * BindingAdapters.setOnClickWithInterval. No observable fields are registered, so only those two
 * events lead to work.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.vip.ClickHandler;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.usercenter.R;

public class UpdateTelBinding2 extends FragmentUpdatetwoTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUT;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDE_LAYOUT = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Views with ids only take slots 4 to 6. The root is at 0 and the tagged views are at 1 to
        // 3.
        VIEW_ID_MAP.put(R.id.tv_user_tel, 4);
        VIEW_ID_MAP.put(R.id.tv_user_oldTel, 5);
        VIEW_ID_MAP.put(R.id.et_fragment_updateTel_code, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public TelClickListener telClickListener;

    public UpdateTelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDE_LAYOUT, VIEW_ID_MAP));
    }
    public UpdateTelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange handles
        // no ids.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a new click handler; executeBindings tests
                // both through the mask 0x3.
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
        // Only BR.clickHandler is accepted; any other id returns false.
        if (BR.clickHandler == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = UpdateTelBinding2.this.viewModel;
        // Both bits lead to the same work, so one combined test covers them.
        long changedFlags = dirtyFlags & 0x3L;
        TelClickListener listener;
        // With a null handler the listener stays null, and the three views receive null.
        if (changedFlags != 0 && viewModel != null) {
            TelClickListener cachedListener = this.telClickListener;
            if (cachedListener == null) {
                cachedListener = new TelClickListener();
                this.telClickListener = cachedListener;
            }
            listener = cachedListener.setValue(viewModel);
        } else {
            listener = null;
        }

        if (changedFlags != 0) {
            // cancelButton, confirmButton and titleText all forward to the same
            // ClickHandler.onClick, which receives the clicked view.
            BindingAdapters.setOnClickWithInterval(this.cancelButton, listener, null);
            BindingAdapters.setOnClickWithInterval(this.confirmButton, listener, null);
            BindingAdapters.setOnClickWithInterval(this.titleText, listener, null);
        }
    }
    // Listener Stub Implementations
    public static class TelClickListener implements android.view.View.OnClickListener{
        public ClickHandler viewModel;
        /**
         * Returns null for a null handler, so no listener is installed that would fail in onClick.
         */
        public TelClickListener setValue(ClickHandler viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
