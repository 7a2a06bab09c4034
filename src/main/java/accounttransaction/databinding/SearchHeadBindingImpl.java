/*
 * Wires one ClickHandler to the clear button, search icon and search TextView through
 * BindingAdapters.setOnClickWithInterval. setClickHandler stores the handler, sets a dirty bit and
 * asks for a rebind; executeBindings then takes and clears the flags and wraps the handler in a
 * single cached ClickListenerImpl. That one listener goes on all three views. Nothing is observed,
 * so the handler is only re-read after setClickHandler or invalidateAll.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.accounttransaction.R;

import com.torvenix.pellanix.BR;

public class SearchHeadBindingImpl extends SearchHeadBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the EditText (slot 4) is found by id; slots 1 to 3 hold btnClear, ivSearchIcon and
        // tvSearch, and slot 0 the root.
        sViewsWithIds.put(R.id.id_ib_include_viewSearch_inputKey, 4);
    }

    // cached listener, reused across rebinds
    public SearchHeadBindingImpl.ClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 click handler set, 0x2 full invalidation; -1 marks everything pending before the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public SearchHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchHeadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0, (ImageButton) bindings[1],
                (EditText) bindings[4], (ImageView) bindings[2],
                (TextView) bindings[3]);
        this.btnClear.setTag(null);
        this.ivSearchIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Either bit triggers the listener path, since executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; any other id returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Setting the handler, including to null, always leads the next executeBindings to
            // rewire all three views.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        SearchHeadBindingImpl.ClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 matches either bit, so a new handler and a full invalidation take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // The cached listener is created once and reused, with its handler replaced; with
                // a null handler the local listener stays null and the three views get a null
                // listener.
                if (clickHandler != null) {
                    // read @{clickHandler::onClick}
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new SearchHeadBindingImpl.ClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setHandler(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on all three views, so the handler's onClick receives the
            // clicked view to tell them apart.
            BindingAdapters.setOnClickWithInterval(this.btnClear, clickHandlerOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.ivSearchIcon, clickHandlerOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvSearch, clickHandlerOnClickAndroidViewViewOnClickListener, null);
        }
    }
    /**
     * Adapts a ClickHandler to View.OnClickListener so one instance can be kept in the binding and
     * retargeted on each rebind.
     */
    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        public ClickListenerImpl setHandler(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler so the caller installs no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the current handler.
            this.value.onClick(arg0);
        }
    }

}
