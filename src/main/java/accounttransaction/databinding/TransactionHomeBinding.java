/*
 * Binds the transaction home layout to a BmTransactionViewModel, keeping views in step with the
 * model's sellAuthorized and notes LiveData and passing the model's click handlers to the views.
 * setViewModel and the LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates just the views they
 * cover. Text typed into seventhText is written back to the notes title by notesTitleAttrChanged,
 * and a click on secondLinear goes through notesClickCallback to _internalCallbackOnClick, which
 * opens the notes' jump URL.
 */
package accounttransaction.databinding;

import android.text.TextUtils;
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

import com.torvenix.pellanix.BR;
import accounttransaction.viewmodel.BmTransactionViewModel;

import app.util.BindingAdapters;

import callback.ClickCallback;

import com.torvenix.accounttransaction.bean.NotesBean;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * Implements ClickCallback.Listener so that notesClickCallback, created with this binding as its
 * listener, can route the secondLinear click to _internalCallbackOnClick.
 */
public class TransactionHomeBinding extends FragmentTransactionBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs of views with no binding expression, mapped to slots 13–29; slots 1–12 are views that
     * mapBindings finds by their binding tags, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_fix, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.coordinatorLayout, 15);
        sViewsWithIds.put(R.id.appbarlayout, 16);
        sViewsWithIds.put(R.id.recoveryLayout, 17);
        sViewsWithIds.put(R.id.leakageLayout, 18);
        sViewsWithIds.put(R.id.transaction_record_layout, 19);
        sViewsWithIds.put(R.id.tv_tran_record_unReadCount, 20);
        sViewsWithIds.put(R.id.tv_tran_record_red_point, 21);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 22);
        sViewsWithIds.put(R.id.linear_adv, 23);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 24);
        sViewsWithIds.put(R.id.ll_official_selection, 25);
        sViewsWithIds.put(R.id.tv_more, 26);
        sViewsWithIds.put(R.id.official_selection_rv, 27);
        sViewsWithIds.put(R.id.transaction_index_indicator, 28);
        sViewsWithIds.put(R.id.transaction_index_content, 29);
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * This is made once in the constructor and bound to secondLinear only on the initial bind. It
     * reads this.viewModel at click time, so it always uses the current model.
     */
    @Nullable
    public final View.OnClickListener notesClickCallback;
    // listeners
    public SuperValueClickListener superValueClickListener;
    public MyTrumpetClickListener myTrumpetClickListener;
    public TransactionRecordClickListener transactionRecordClickListener;
    public SellClickListener sellClickListener;
    public AdBannerClickListener adBannerClickListener;
    public AdBannerTwoClickListener adBannerTwoClickListener;
    public RefreshEventClickListener refreshEventClickListener;
    public RecoveryClickListener recoveryClickListener;
    public NoticeClickListener noticeClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener notesTitleAttrChanged
            = new InverseBindingListener() {
        // Called after seventhText's text changes, once the watcher has been installed on the
        // initial bind. If the model, its notes LiveData or the current value is null, the edit is
        // dropped. The title is changed on the current NotesBean in place; notes.setValue is not
        // called here, so this path sets no dirty bit.
        @Override
        public void onChange() {
            // Inverse of viewModel.notes.title
            //         is viewModel.notes.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(seventhText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BmTransactionViewModel viewModel = TransactionHomeBinding.this.viewModel;
            // viewModel.notes
            LiveData<NotesBean> viewModelNotes = null;
            // viewModel.notes != null
            boolean viewModelNotesJavaLangObjectNull = false;
            // viewModel.notes.getValue()
            NotesBean viewModelNotesGetValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNotes = viewModel.notes;

                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {

                    viewModelNotesGetValue = viewModelNotes.getValue();

                    if (viewModelNotesGetValue != null) {
                        // write viewModel.notes.title
                        viewModelNotesGetValue.setTitle(callbackArg_0);
                    }
                }
            }
        }
    };
    // dirty flags: 0x1 sellAuthorized, 0x2 notes, 0x4 viewModel, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TransactionHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0, the tagged views at 1–12 and the ID-mapped views at 13–29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public TransactionHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is sellAuthorized and id 1 is notes,
        // the same ids that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.FrameLayout) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[13]
            , (com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager) bindings[29]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings located these views through their tags, so the tags are cleared once the
        // views are in hand.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.secondLinear.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fifthText.setTag(null);
        this.seventhText.setTag(null);
        this.ninthText.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        notesClickCallback = new ClickCallback(this, 1);
        // Called last, after notesClickCallback exists, because the first pass binds it to
        // secondLinear; the 0x8 bit that it sets covers every block in executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than adding to them. Every mask in executeBindings (0xd,
     * 0xe, 0xc, 0x8) contains 0x8, so the next pass redoes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the field starts with all bits on, so this stays true until the
     * first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled, and any other id returns false with nothing changed; a null
     * value is accepted and passed on.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BmTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which every data mask (0xd, 0xe, 0xc) contains, so the next pass re-reads and
     * re-registers both LiveData fields and re-points the nine click stubs. With a null model,
     * both registrations get null and every click call gets a null listener. backImage gets true,
     * because a missing Boolean unboxes to false, and secondLinear gets true for the missing
     * title.
     */
    @Override
    public void setViewModel(@Nullable BmTransactionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 is sellAuthorized and 1 is
     * notes; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSellAuthorized((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData<NotesBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1, and returning true lets the base class schedule a
     * rebind. Example: sellAuthorized becomes true, so dirty is 0x1. In the next pass only the 0xd
     * mask matches, and setGone(backImage, false) is the only view update.
     */
    public final boolean onChangeViewModelSellAuthorized(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSellAuthorized, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for notes with bit 0x2: a new NotesBean reaches only the 0xe blocks, which refresh
     * secondLinear's visibility and seventhText.
     */
    public final boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData<NotesBean> ViewModelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock before any view work, so a change that
     * arrives mid-pass sets fresh bits and is picked up by the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSellAuthorizedSafeUnboxViewModelSellAuthorizedGetValue = false;
        java.lang.String viewModelNotesTitle = null;
        BmTransactionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        RefreshEventClickListener viewModelOnRefreshEvent = null;
        java.lang.Boolean viewModelSellAuthorizedGetValue = null;
        SuperValueClickListener viewModelOnSuperValueClick = null;
        MyTrumpetClickListener viewModelOnMyTrumpetClick = null;
        TransactionRecordClickListener viewModelOnTransactionRecordClick = null;
        SellClickListener viewModelOnSellClick = null;
        AdBannerClickListener viewModelOnAdBannerClick = null;
        AdBannerTwoClickListener viewModelOnAdBannerTwoClick = null;
        RecoveryClickListener viewModelOnRecoveryClick = null;
        NoticeClickListener viewModelOnNoticeClick = null;
        NotesBean viewModelNotesGetValue = null;
        boolean viewModelNotesTitleEmpty = false;
        LiveData<java.lang.Boolean> viewModelSellAuthorized = null;
        LiveData<NotesBean> viewModelNotes = null;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8|0x4|0x1: initial bind, a new model or a sellAuthorized change.
            // Registration runs even when the model is null, so the slot-0 observer is moved to
            // the current LiveData or dropped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sellAuthorized
                        viewModelSellAuthorized = viewModel.sellAuthorized;
                    }
                    updateLiveDataRegistration(0, viewModelSellAuthorized);


                    // read viewModel.sellAuthorized.getValue()
                    viewModelSellAuthorizedGetValue = viewModelSellAuthorized != null ? viewModelSellAuthorized.getValue() : null;

                    // read !viewModel.sellAuthorized.getValue()
                    viewModelSellAuthorizedSafeUnboxViewModelSellAuthorizedGetValue = !safeUnbox(viewModelSellAuthorizedGetValue);
            }
            // 0xe = 0x8|0x4|0x2. A null model, LiveData, value or title, or an empty title, all
            // give viewModelNotesTitleEmpty true; for example, the title "abc" gives false, and
            // "abc" is set on seventhText.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.notes;
                    }
                    // Slot 1 follows the current notes LiveData in the same way that slot 0
                    // follows sellAuthorized.
                    updateLiveDataRegistration(1, viewModelNotes);


                    // read viewModel.notes.getValue()
                    viewModelNotesGetValue = viewModelNotes != null ? viewModelNotes.getValue() : null;

                    // read viewModel.notes.title
                    viewModelNotesTitle = viewModelNotesGetValue == null ? null : viewModelNotesGetValue.getTitle();

                    // read TextUtils.isEmpty(viewModel.notes.title)
                    viewModelNotesTitleEmpty = TextUtils.isEmpty(viewModelNotesTitle);
            }
        // 0xc = 0x8|0x4: the click handlers depend only on the model object, so a LiveData-only
        // change (0x1 or 0x2) skips them.
        if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Each stub field is created on first use and then kept; setViewModel re-points it
                // at the current model and returns it. With a null model this branch is skipped,
                // and all nine locals stay null.
                if (viewModelJavaLangObjectNull) {



                    // read viewModel::onSuperValueClick
                    viewModelOnSuperValueClick = (((superValueClickListener == null) ? (superValueClickListener = new SuperValueClickListener()) : superValueClickListener).setViewModel(viewModel));
                    // read viewModel::onMyTrumpetClick
                    viewModelOnMyTrumpetClick = (((myTrumpetClickListener == null) ? (myTrumpetClickListener = new MyTrumpetClickListener()) : myTrumpetClickListener).setViewModel(viewModel));
                    // read viewModel::onTransactionRecordClick
                    viewModelOnTransactionRecordClick = (((transactionRecordClickListener == null) ? (transactionRecordClickListener = new TransactionRecordClickListener()) : transactionRecordClickListener).setViewModel(viewModel));
                    // read viewModel::onSellClick
                    viewModelOnSellClick = (((sellClickListener == null) ? (sellClickListener = new SellClickListener()) : sellClickListener).setViewModel(viewModel));
                    // read viewModel::onAdBannerClick
                    viewModelOnAdBannerClick = (((adBannerClickListener == null) ? (adBannerClickListener = new AdBannerClickListener()) : adBannerClickListener).setViewModel(viewModel));
                    // read viewModel::onAdBannerTwoClick
                    viewModelOnAdBannerTwoClick = (((adBannerTwoClickListener == null) ? (adBannerTwoClickListener = new AdBannerTwoClickListener()) : adBannerTwoClickListener).setViewModel(viewModel));
                    // read viewModel::onRefreshEvent
                    viewModelOnRefreshEvent = (((refreshEventClickListener == null) ? (refreshEventClickListener = new RefreshEventClickListener()) : refreshEventClickListener).setViewModel(viewModel));
                    // read viewModel::onRecoveryClick
                    viewModelOnRecoveryClick = (((recoveryClickListener == null) ? (recoveryClickListener = new RecoveryClickListener()) : recoveryClickListener).setViewModel(viewModel));
                    // read viewModel::onNoticeClick
                    viewModelOnNoticeClick = (((noticeClickListener == null) ? (noticeClickListener = new NoticeClickListener()) : noticeClickListener).setViewModel(viewModel));
                }
        }
        }
        // Example: a sellAuthorized value of true passes false, while false or no value passes
        // true.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setGone(this.backImage, viewModelSellAuthorizedSafeUnboxViewModelSellAuthorizedGetValue);
        }
        // A null model leaves all nine listeners null, and they are passed as null.
        if ((dirtyFlags & 0xcL) != 0) {
            // Five of these calls pass null as the third argument and five pass 0L. The value is
            // passed on to BindingAdapters.setOnClickWithInterval unchanged.
            BindingAdapters.setOnClickWithInterval(this.titleText, viewModelOnNoticeClick, null);
            BindingAdapters.setOnClickWithInterval(this.avatarImage, viewModelOnRefreshEvent, null);
            BindingAdapters.setOnClickWithInterval(this.firstImage, viewModelOnAdBannerClick, null);
            BindingAdapters.setOnClickWithInterval(this.secondImage, viewModelOnAdBannerTwoClick, null);
            BindingAdapters.setOnClickWithInterval(this.firstText, viewModelOnMyTrumpetClick, 0L);
            BindingAdapters.setOnClickWithInterval(this.secondText, viewModelOnSellClick, 0L);
            BindingAdapters.setOnClickWithInterval(this.thirdText, viewModelOnTransactionRecordClick, 0L);
            BindingAdapters.setOnClickWithInterval(this.fifthText, viewModelOnSuperValueClick, 0L);
            BindingAdapters.setOnClickWithInterval(this.ninthText, viewModelOnRecoveryClick, 0L);
        }
        // secondLinear's visibility follows whether the title is empty, and seventhText shows the
        // title, which is null when there is no NotesBean.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setGone(this.secondLinear, viewModelNotesTitleEmpty);
            TextViewBindingAdapter.setText(this.seventhText, viewModelNotesTitle);
        }
        // Initial bind only: notesTitleAttrChanged reads TransactionHomeBinding.this.viewModel
        // each time it fires, so, like the click callback, it needs no rewiring when the model
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.secondLinear, notesClickCallback, null);
            // The three nulls mean there are no before, on or after text-change handlers; only the
            // inverse-binding listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.seventhText, null, null, null, notesTitleAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class SuperValueClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        /**
         * Returns null for a null model so the view gets no listener, rather than one whose
         * onClick would dereference a null value.
         */
        public SuperValueClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        /**
         * Forwards the clicked view to the model's onSuperValueClick.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onSuperValueClick(arg0); 
        }
    }
    /**
     * Same pattern as SuperValueClickListener, forwarding the click to onMyTrumpetClick for
     * firstText.
     */
    public static class MyTrumpetClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public MyTrumpetClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onMyTrumpetClick(arg0); 
        }
    }
    public static class TransactionRecordClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public TransactionRecordClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onTransactionRecordClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onSellClick for secondText.
     */
    public static class SellClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public SellClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onSellClick(arg0); 
        }
    }
    public static class AdBannerClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public AdBannerClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onAdBannerClick(arg0); 
        }
    }
    public static class AdBannerTwoClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public AdBannerTwoClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onAdBannerTwoClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onRefreshEvent; it is bound to avatarImage with a null
     * interval argument.
     */
    public static class RefreshEventClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public RefreshEventClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onRefreshEvent(arg0); 
        }
    }
    public static class RecoveryClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public RecoveryClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onRecoveryClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onNoticeClick for titleText.
     */
    public static class NoticeClickListener implements View.OnClickListener{
        public BmTransactionViewModel value;
        public NoticeClickListener setViewModel(BmTransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onNoticeClick(arg0); 
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BmTransactionViewModel viewModel = this.viewModel;
        // viewModel.notes
        LiveData<NotesBean> viewModelNotes = null;
        // viewModel.notes != null
        boolean viewModelNotesJavaLangObjectNull = false;
        // viewModel.notes.getValue()
        NotesBean viewModelNotesGetValue = null;
        // viewModel.notes.getJumpUrl()
        java.lang.String viewModelNotesJumpUrl = null;



        // sourceId is not checked; the only ClickCallback created here uses id 1. The clicked view
        // and the current notes' jump URL go to viewModel.openWebUrl, and nothing happens when the
        // model, the LiveData or its value is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelNotes = viewModel.notes;

            viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
            if (viewModelNotesJavaLangObjectNull) {
                viewModelNotesGetValue = viewModelNotes.getValue();
                if (viewModelNotesGetValue != null) {
                    viewModelNotesJumpUrl = viewModelNotesGetValue.getJumpUrl();
                    viewModel.openWebUrl(callbackArg_0, viewModelNotesJumpUrl);
                }
            }
        }
    }
}
