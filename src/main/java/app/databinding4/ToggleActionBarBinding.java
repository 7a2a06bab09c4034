/*
 * Binds a download-settings layout with three ToggleButtons, all of whose clicks go to one
 * ClickHandler. setVariable or setUserAccount stores the handler and marks bit 0x1 dirty.
 * executeBindings wraps the handler in a reused OnClickListenerImpl and passes it, with a zero
 * interval, to BindingAdapters.setOnClickWithInterval for each toggle. No observable fields are
 * tracked, so rebinding happens only after the handler changes or everything is invalidated.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;

public class ToggleActionBarBinding extends DownloadSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The action bar and the update text are found by id at slots 4 and 5. Slots 1 to 3 hold
        // the toggles, found by their binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.tv_bm_update, 5);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * Created on the first bind with a non-null handler and reused afterwards. Rebinding then
     * swaps the handler it forwards to instead of allocating a new listener.
     */
    public OnClickListenerImpl mClickClickHandler;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ToggleActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToggleActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[4]
            , (ToggleButton) bindings[1]
            , (ToggleButton) bindings[2]
            , (ToggleButton) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the three toggles.
        this.toggleAutoDownload.setTag(null);
        this.toggleWifiOnly.setTag(null);
        this.toggleNotify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Matches BR.clickHandler and passes the value to setUserAccount. A value that is not a
        // ClickHandler fails the cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setUserAccount((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserAccount(@Nullable ClickHandler ClickListener) {
        this.mUserAccount = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler ClickListener = mUserAccount;
        OnClickListenerImpl clickListenerImpl = null;

        // The mask 0x3 covers both the handler bit and the invalidate-all bit. For example, after
        // construction the flags are 0x2, so the toggles are wired even before any handler is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler, clickListenerImpl stays null, so each toggle gets a null
                // listener while the cached OnClickListenerImpl keeps its earlier value.
                if (ClickListener != null) {
                    clickListenerImpl = (((mClickClickHandler == null) ? (mClickClickHandler = new OnClickListenerImpl()) : mClickClickHandler).setValue(ClickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.toggleAutoDownload, clickListenerImpl, 0L);
            BindingAdapters.setOnClickWithInterval(this.toggleWifiOnly, clickListenerImpl, 0L);
            BindingAdapters.setOnClickWithInterval(this.toggleNotify, clickListenerImpl, 0L);
        }
    }

    // Forwards clicks to the bound click listener
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ClickHandler value;
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so callers get no listener instead of one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
