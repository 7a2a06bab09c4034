/*
 * Binds the transaction search screen on top of ActivityGameSearchBinding. It resolves twelve view
 * slots, including two included layouts whose bindings it owns, and wires a ClickHandler view
 * model to the image view's click and to the searchResult child. State lives in mDirtyFlags: bits
 * 0x1 and 0x2 record changes in the two included bindings, 0x4 a new view model and 0x8 a full
 * invalidation. executeBindings snapshots and clears the flags, applies the click wiring when 0x4
 * or 0x8 is set, then runs both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach both included bindings.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.BR;
import app.vip.ClickHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;

import com.torvenix.pellanix.accounttransaction.R;

public class TransactionSearchBinding extends ActivityGameSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for twelve slots; each setIncludes entry names the view slot holding the include
        // (0 for the root, 1 for the linear layout) and the slot the included binding lands in, 3
        // for include_search_head and 4 for transaction_playing_recently.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_head"},
            new int[] {3},
            new int[] { R.layout.include_search_head});
        sIncludes.setIncludes(1, 
            new String[] {"transaction_playing_recently"},
            new int[] {4},
            new int[] { R.layout.transaction_playing_recently});
        // Views found by id take slots 5 to 11; slots 1 and 2 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.flowlinelayout, 7);
        sViewsWithIds.put(R.id.search_recyclerview, 8);
        sViewsWithIds.put(R.id.search_result_view, 9);
        sViewsWithIds.put(R.id.apps_dialog, 10);
        sViewsWithIds.put(R.id.apps_sideBar, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mClickListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    public TransactionSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TransactionSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked local fields, which onFieldChange receives as ids 0 and
        // 1; the arguments are cast positionally from the bindings array, so each index must match
        // the slot tables in the static block.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.torvenix.pellanix.forum.widget.SideBar) bindings[11]
            , (com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (accounttransaction.databinding.TransactionPlayingRecentlyBinding) bindings[4]
            , (accounttransaction.databinding.SearchHeadBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.linearLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both included bindings as children of this one.
        setContainedBinding(searchHistory);
        setContainedBinding(searchResult);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 to 0x4 bits are dropped; 0x8 alone makes
                // executeBindings reapply the click wiring, and the children are invalidated
                // below.
                mDirtyFlags = 0x8L;
        }
        searchResult.invalidateAll();
        searchHistory.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no flags set still reports pending work while either included binding is
        // dirty.
        if (searchResult.hasPendingBindings()) {
            return true;
        }
        if (searchHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; the value is cast to
        // ClickHandler, so a non-null object of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings rebuild the click listener and pass the model
            // to searchResult.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the TransactionPlayingRecentlyBinding and id 1 the SearchHeadBinding; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((accounttransaction.databinding.TransactionPlayingRecentlyBinding) object, fieldId);
            case 1 :
                return onChangeRecentModel((accounttransaction.databinding.SearchHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderModel(accounttransaction.databinding.TransactionPlayingRecentlyBinding HeaderModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecentModel(accounttransaction.databinding.SearchHeadBinding RecentModel, int fieldId) {
        // Same rule as above for the SearchHeadBinding, setting bit 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving during the pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.vip.ClickHandler viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // 0xc is 0x4 | 0x8, so the listener is rebuilt on a new view model or a full invalidation,
        // and with a null model it stays null; example: after setViewModel the flags are 0x4, 0x4
        // & 0xc is 4, and this branch runs.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mClickListener == null) {
                        // A single listener instance is created lazily and reused across passes;
                        // only its target handler changes.
                        mClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model the image view gets a null listener and searchResult gets a null
            // handler.
            BindingAdapters.setOnClickWithInterval(this.imageView, viewModelOnClickAndroidViewViewOnClickListener, null);
            this.searchResult.setClickHandler(viewModel);
        }
        // Children run on every pass, even when only 0x1 or 0x2 was set, since those bits trigger
        // no work in this binding.
        executeBindingsOn(searchResult);
        executeBindingsOn(searchHistory);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler so no listener is installed; the listener handed out
            // therefore carries a handler, which onClick relies on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
	/** Sets the lifecycle owner on this binding and its included bindings. */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		searchResult.setLifecycleOwner(lifecycleOwner);
		searchHistory.setLifecycleOwner(lifecycleOwner);
	}
}
