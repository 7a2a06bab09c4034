/*
 * Binds a TrumpetViewModel to the views held by ActivityMyTrumpetBinding. The searchTextLive
 * LiveData drives the searchInput text and the gone state of imageView, the searchText
 * ObservableField drives secondText, and view-model methods are wired as click listeners.
 * setViewModel, observed-field callbacks and invalidateAll set bits in mDirtyFlags.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose inputs
 * are marked. Typed text flows back to searchTextLive through textListener, and clicks on
 * secondText reach viewModel.onItemClick through mClickCallback.
 */
package accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import callback.ClickCallback;
import app.util.BindingAdapters;
import accounttransaction.viewmodel.TrumpetViewModel;

import com.torvenix.pellanix.accounttransaction.R;

public class GameSearchBindingImpl extends ActivityMyTrumpetBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 4 hold the views with expressions, so these id-only
        // views take slots 5 to 12 in a 13-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.linear_game_list, 6);
        sViewsWithIds.put(R.id.relative_search, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.linear_submit, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_delete_trumpet, 12);
    }
    /**
     * Cached listener objects are created once by executeBindings and reused on later rebinds,
     * with only the view model inside them swapped.
     */
    public CancelClickListener mViewModelOnCancelClick;
    public DeleteClickListener mViewModelOnDeleteClick;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback;

    public GameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13 , sIncludes, sViewsWithIds));
    }
    public GameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2 reserves registration slots 0 (searchText) and 1 (searchTextLive)
        // for executeBindings.
        super(bindingComponent, root, 2
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags mapBindings used to locate these views.
        this.searchInput.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        mClickCallback = new ClickCallback(this, 1);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with just bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full refresh because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TrumpetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrumpetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this call dirtyFlags is 0x4, which passes masks 0xc, 0xd and 0xe but
            // not 0x8. All values and listeners are refreshed, but the text watcher is not
            // installed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0) or updateLiveDataRegistration
        // (1); returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableText(ObservableField<String> ObservableText, int fieldId) {
        // Only a whole-object notification (BR.all) counts as a change; other field ids return
        // false and cause no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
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
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrumpetViewModel viewModel = this.mViewModel;
            String viewModelSearchTextGet = null;
            ObservableField<String> viewModelSearchText = null;
            boolean viewModelSearchTextEmpty = false;
            LiveData<String> viewModelSearchTextLive = null;
            String viewModelSearchTextLiveGet = null;
            CancelClickListener viewModelOnCancelClick = null;
            DeleteClickListener viewModelOnDeleteClick = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Listeners are rebuilt only on a new view model or full invalidation (0x4 or
                // 0x8). With a null viewModel both locals stay null and the views receive null
                // listeners.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onCancelClick
                            viewModelOnCancelClick = ((mViewModelOnCancelClick == null) ? (mViewModelOnCancelClick = new CancelClickListener()) : mViewModelOnCancelClick).setValue(viewModel);
                            // read viewModel::onDeleteClick
                            viewModelOnDeleteClick = ((mViewModelOnDeleteClick == null) ? (mViewModelOnDeleteClick = new DeleteClickListener()) : mViewModelOnDeleteClick).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.searchText;
                        }
                        // Moves slot 0 to the current searchText, or unregisters it when the view
                        // model or field is null, so later set() calls reach
                        // onChangeObservableText.
                        updateRegistration(0, viewModelSearchText);

                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.get()
                            viewModelSearchTextGet = viewModelSearchText.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchTextLive
                            viewModelSearchTextLive = viewModel.searchTextLive;
                        }
                        // A LiveData is only observed when the binding has a lifecycle owner.
                        updateLiveDataRegistration(1, viewModelSearchTextLive);

                        if (viewModelSearchTextLive != null) {
                            // read viewModel.searchTextLive.getValue()
                            viewModelSearchTextLiveGet = viewModelSearchTextLive.getValue();
                        }

                        // read TextUtils.isEmpty(viewModel.searchTextLive.getValue())
                        viewModelSearchTextEmpty = TextUtils.isEmpty(viewModelSearchTextLiveGet);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // echoing back the value textListener just stored does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextLiveGet);
            BindingAdapters.setGone(this.imageView, viewModelSearchTextEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Neither the watcher nor mClickCallback depends on the view model, so they are
            // attached only under bit 0x8.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textListener);
            BindingAdapters.setOnClickWithInterval(this.secondText, mClickCallback, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setOnClickWithInterval(this.imageView, viewModelOnCancelClick, null);
            BindingAdapters.setOnClickWithInterval(this.firstText, viewModelOnDeleteClick, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelSearchTextGet);
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener{
        public TrumpetViewModel value;
        public CancelClickListener setValue(TrumpetViewModel value) {
            this.value = value;
            // Returning null for a null view model leaves the view without a listener, so onClick
            // never dereferences a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        public TrumpetViewModel value;
        public DeleteClickListener setValue(TrumpetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    // writes the edited search text back into viewModel.searchTextLive
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The LiveData write then reaches onChangeLiveData, which sets bit 0x2. The next
            // rebind refreshes imageView's gone state, and setText skips the identical text.
            String str = TextViewBindingAdapter.getTextString(GameSearchBindingImpl.this.searchInput);
            TrumpetViewModel viewModel = GameSearchBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> searchTextLive = viewModel.searchTextLive;
                if (searchTextLive != null) {
                    searchTextLive.setValue(str);
                }
            }
        }
    };

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        TrumpetViewModel viewModel = this.mViewModel;

        // mViewModel is read at click time, so a click follows the latest setViewModel even before
        // a rebind. sourceId is not checked, so every source calls onItemClick with Boolean.FALSE.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(callbackArg_0, Boolean.FALSE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.searchTextLive
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
