/*
 * Connects a game-list screen to a GameListViewModel. The screen has a search box, an icon,
 * several clickable text views and a refreshable list. Replacing the view model, or a change in
 * one of its five observed values, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings takes the flags, reads only the values whose bits are set, and re-registers
 * observers on them. It then writes just the affected views. Text typed into the search box flows
 * back through mSearchTextCallback, and clicks reach the view model through cached listener stubs
 * or, for tvTip, through a ClickCallback.
 */
package accounttransaction.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.ClickCallback;
import app.util.BindingAdapters;
import accounttransaction.viewmodel.GameListViewModel;

public class GameListBinding extends AbstractGameListBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; it is kept here because the superclass constructor does not
     * take it.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Built once in the constructor and attached to tvTip only on a full invalidation.
     */
    @Nullable
    public final View.OnClickListener mOnClickCallback;
    /**
     * Listener stubs are created on first need in executeBindings and then reused, only repointed
     * at the current view model each pass.
     */
    public GameListBinding.SearchClickListener mSearchClickListener;
    public GameListBinding.FilterClickListener mFilterClickListener;
    public GameListBinding.SellClickListener mSellClickListener;
    public GameListBinding.RecycleClickListener mRecycleClickListener;
    public GameListBinding.AddClickListener mAddClickListener;
    // writes the text typed into the search box back into the view model
    public InverseBindingListener mSearchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads etInput's current text; with no view model or no searchKeyword the typed text
            // is dropped. Setting searchKeyword marks bit 0x10 through its LiveData registration,
            // and the next pass writes the same text back into etInput.
            String etInputText = TextViewBindingAdapter.getTextString(etInput);
            GameListViewModel viewModel = GameListBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchKeyword = viewModel.searchKeyword;
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.setValue(etInputText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 status text (local field 0), 0x2 reminder visibility (1), 0x4 game text (2), 0x8
     * recovery text (3), 0x10 searchKeyword LiveData (4), 0x20 view model replaced, 0x40 full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings is true even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9 to 13; mapBindings fills slots 0 to 8 from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.actionBar, 9);
        sViewsWithIds.put(R.id.linear_game_list, 10);
        sViewsWithIds.put(R.id.relative_search, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public GameListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, ids 0 to 4, used by updateRegistration
        // and onFieldChange. Each cast relies on the slot order that mapBindings produced for this
        // layout.
        super(bindingComponent, root, 5
                , (BamenActionBar) bindings[9]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[13]
                , (SmartRefreshLayout) bindings[12]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // code.
        this.etInput.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvHint.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // tvTip's click goes through this callback with source id 1; _internalCallbackOnClick does
        // not look at the id.
        mOnClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so this one bit refreshes
            // every view. It also attaches the text watcher and the tvTip click handler, which
            // nothing else triggers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((GameListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every mask of executeBindings except 0x40 alone, so a new view model
            // re-reads and re-registers all of its values on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration: 0
        // status text, 1 reminder visibility, 2 game text, 3 recovery text, 4 searchKeyword. An
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeSearchKeyword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeFilterText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeEmptyHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSearchKeyword(ObservableField<String> viewModelSearchKeyword, int fieldId) {
        // Only a whole-object change (BR._all) is handled: it marks 0x1, the status-text bit, and
        // returns true so the runtime schedules a rebind. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibility(ObservableInt viewModelListVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x2 drives the visibility of both tvTitle and tvSubmit.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFilterText(ObservableField<String> viewModelFilterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x4 drives tvTip's text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHintText(ObservableField<String> viewModelAddText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 drives tvTitle's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmptyHint(MutableLiveData<String> viewModelSearchKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x10 drives etInput's text and whether ivIcon is gone.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock before any view is touched, so a change
            // arriving mid-pass sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GameListViewModel viewModel = this.mViewModel;
        String searchKeywordValue;
        String recycleTextValue;
        FilterClickListener filterListener;
        String addTextValue;
        SearchClickListener searchListener;
        boolean searchKeywordEmpty;
        String hint;
        SellClickListener sellListener;
        RecycleClickListener recycleListener;
        AddClickListener addListener;
        int listVisibilityValue;
        String filterTextValue;
        // With none of bits 0x1 to 0x40 set, every local keeps its default, and each write block
        // below tests a subset of 0x7f, so no view is written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<String> viewModelAddText;
                if (viewModel != null) {
                    viewModelAddText = viewModel.getStatusText();
                } else {
                    viewModelAddText = null;
                }
                // Re-registering slot 0 each pass moves the observer to the current view model's
                // status text, or drops it when that is null.
                updateRegistration(0, viewModelAddText);
                if (viewModelAddText != null) {
                    addTextValue = viewModelAddText.get();
                } else {
                    addTextValue = null;
                }
            } else {
                addTextValue = null;
            }
            // Listeners and the hint depend only on the view model object, so they are rebuilt
            // only when it is replaced (0x20) or on full invalidation (0x40).
            long listenerFlags = dirtyFlags & 0x60L;
            if (listenerFlags != 0L) {
                boolean sellMode;
                if (viewModel != null) {
                    SearchClickListener searchClickListener = this.mSearchClickListener;
                    if (searchClickListener == null) {
                        searchClickListener = new SearchClickListener();
                        this.mSearchClickListener = searchClickListener;
                    }
                    // setValue returns the stub itself because viewModel is non-null here; with a
                    // null view model the else branch leaves every listener null, and null is what
                    // reaches setOnClickWithInterval below.
                    searchListener = searchClickListener.setValue(viewModel);
                    FilterClickListener filterClickListener = this.mFilterClickListener;
                    if (filterClickListener == null) {
                        filterClickListener = new FilterClickListener();
                        this.mFilterClickListener = filterClickListener;
                    }
                    filterListener = filterClickListener.setValue(viewModel);
                    sellMode = viewModel.getHideMode();
                    SellClickListener sellClickListener = this.mSellClickListener;
                    if (sellClickListener == null) {
                        sellClickListener = new SellClickListener();
                        this.mSellClickListener = sellClickListener;
                    }
                    sellListener = sellClickListener.setValue(viewModel);
                    RecycleClickListener recycleClickListener = this.mRecycleClickListener;
                    if (recycleClickListener == null) {
                        recycleClickListener = new RecycleClickListener();
                        this.mRecycleClickListener = recycleClickListener;
                    }
                    recycleListener = recycleClickListener.setValue(viewModel);
                    AddClickListener addClickListener = this.mAddClickListener;
                    if (addClickListener == null) {
                        addClickListener = new AddClickListener();
                        this.mAddClickListener = addClickListener;
                    }
                    addListener = addClickListener.setValue(viewModel);
                } else {
                    searchListener = null;
                    filterListener = null;
                    sellMode = false;
                    sellListener = null;
                    recycleListener = null;
                    addListener = null;
                }
                if (listenerFlags != 0L) {
                    dirtyFlags |= sellMode ? 0x100L : 0x80L;
                }
                Resources resources;
                int hintRes;
                // Example: getHideMode true shows str_add_game_hint_sell in tvCount; false, or a
                // null view model, shows str_add_game_hint_recycle.
                if (sellMode) {
                    resources = tvCount.getResources();
                    hintRes = R.string.str_add_game_hint_sell;
                } else {
                    resources = tvCount.getResources();
                    hintRes = R.string.str_add_game_hint_recycle;
                }
                hint = resources.getString(hintRes);
            } else {
                searchListener = null;
                filterListener = null;
                hint = null;
                sellListener = null;
                recycleListener = null;
                addListener = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableInt viewModelListVisibility;
                if (viewModel != null) {
                    viewModelListVisibility = viewModel.getReminderVisibility();
                } else {
                    viewModelListVisibility = null;
                }
                updateRegistration(1, viewModelListVisibility);
                if (viewModelListVisibility != null) {
                    listVisibilityValue = viewModelListVisibility.get();
                } else {
                    // Without an observable the value falls back to 0, which is View.VISIBLE, so
                    // tvTitle and tvSubmit stay shown.
                    listVisibilityValue = 0;
                }
            } else {
                listVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> viewModelFilterText;
                if (viewModel != null) {
                    viewModelFilterText = viewModel.getGameText();
                } else {
                    viewModelFilterText = null;
                }
                updateRegistration(2, viewModelFilterText);
                if (viewModelFilterText != null) {
                    filterTextValue = viewModelFilterText.get();
                } else {
                    filterTextValue = null;
                }
            } else {
                filterTextValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> viewModelRecycleText;
                if (viewModel != null) {
                    viewModelRecycleText = viewModel.getRecoveryText();
                } else {
                    viewModelRecycleText = null;
                }
                updateRegistration(3, viewModelRecycleText);
                if (viewModelRecycleText != null) {
                    recycleTextValue = viewModelRecycleText.get();
                } else {
                    recycleTextValue = null;
                }
            } else {
                recycleTextValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> viewModelSearchKeyword;
                if (viewModel != null) {
                    viewModelSearchKeyword = viewModel.searchKeyword;
                } else {
                    viewModelSearchKeyword = null;
                }
                // LiveData is observed through the binding's lifecycle owner, so searchKeyword
                // changes reach this binding only once a lifecycle owner has been set.
                updateLiveDataRegistration(4, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    searchKeywordValue = viewModelSearchKeyword.getValue();
                } else {
                    searchKeywordValue = null;
                }
                // TextUtils.isEmpty is true for null as well as an empty string. So ivIcon is
                // hidden when the keyword is empty and also when there is no view model.
                searchKeywordEmpty = TextUtils.isEmpty(searchKeywordValue);
            } else {
                searchKeywordValue = null;
                // This default is never applied, because the 0x70 write block below is skipped
                // under the same condition.
                searchKeywordEmpty = false;
            }
        } else {
            searchKeywordValue = null;
            recycleTextValue = null;
            filterListener = null;
            addTextValue = null;
            searchListener = null;
            searchKeywordEmpty = false;
            hint = null;
            sellListener = null;
            recycleListener = null;
            addListener = null;
            listVisibilityValue = 0;
            filterTextValue = null;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Writing the keyword back after the user typed it does not loop, since
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.etInput, searchKeywordValue);
            BindingAdapters.setGone(this.ivIcon, searchKeywordEmpty);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The text watcher and tvTip's ClickCallback do not depend on any value, so they are
            // attached only on a full invalidation such as the one in the constructor.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, mSearchTextCallback);
            BindingAdapters.setOnClickWithInterval(this.tvTip, mOnClickCallback, null);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // ivIcon resets the search, layoutContent opens search, tvTitle picks a game, tvSubmit
            // picks a status and tvHint shows the reminder dialog; each listener is null when
            // there is no view model.
            BindingAdapters.setOnClickWithInterval(this.ivIcon, filterListener, null);
            BindingAdapters.setOnClickWithInterval(this.layoutContent, searchListener, null);
            TextViewBindingAdapter.setText(this.tvCount, hint);
            BindingAdapters.setOnClickWithInterval(this.tvTitle, recycleListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvSubmit, addListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvHint, sellListener, null);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, recycleTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // One visibility value is applied to both tvTitle and tvSubmit together.
            this.tvTitle.setVisibility(listVisibilityValue);
            this.tvSubmit.setVisibility(listVisibilityValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSubmit, addTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTip, filterTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, not bind time; tvTip's click picks a game with
        // Boolean.FALSE as the second argument, and does nothing when no view model is set.
        GameListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.pickGameWithSelection(callbackArg_0, Boolean.FALSE);
        }
    }

    // Listener Stub Implementations
    public static class SearchClickListener implements View.OnClickListener {
        /**
         * Holds whatever view model the last setValue stored; onClick calls it directly.
         */
        public GameListViewModel value;

        public GameListBinding.SearchClickListener setValue(GameListViewModel value) {
            this.value = value;
            // Returning null for a null view model means executeBindings hands the view either
            // this working stub or no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0);
        }
    }

    public static class FilterClickListener implements View.OnClickListener {
        /**
         * Same pattern as SearchClickListener; executeBindings attaches it to ivIcon.
         */
        public GameListViewModel value;

        public GameListBinding.FilterClickListener setValue(GameListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onResetSearch(arg0);
        }
    }

    public static class AddClickListener implements View.OnClickListener {
        /**
         * Same pattern; attached to tvSubmit.
         */
        public GameListViewModel value;

        public GameListBinding.AddClickListener setValue(GameListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.pickStatus(arg0);
        }
    }

    public static class RecycleClickListener implements View.OnClickListener {
        /**
         * Same pattern; attached to tvTitle.
         */
        public GameListViewModel value;

        public GameListBinding.RecycleClickListener setValue(GameListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.pickGame(arg0);
        }
    }

    public static class SellClickListener implements View.OnClickListener {
        /**
         * Same pattern; attached to tvHint.
         */
        public GameListViewModel value;

        public GameListBinding.SellClickListener setValue(GameListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showReminderDialog(arg0);
        }
    }
}
