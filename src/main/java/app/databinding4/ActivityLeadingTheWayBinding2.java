/*
 * Binds an achievement screen's views to an AchievementTaskViewModel (field presenter) and a
 * ClickHandler (field viewModel) through one long of dirty bits. Both setters and the LiveData
 * change callbacks set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object lock. It re-reads and re-registers only the LiveData sources whose bits are
 * set, and pushes text, visibility and click listeners into the views. Bits 0–6 track the seven
 * LiveData sources, bit 7 the click handler, bit 8 the presenter and bit 9 a full invalidation, so
 * nothing shows presenter data until setPresenter has run.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;
import app.vip.ClickHandler;
import app.util.BindingAdapters;
import usercenter.vm.AchievementTaskViewModel;

public class ActivityLeadingTheWayBinding2 extends ActivityLeadingTheWayBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 14–32 of the bindings array; each slot number here must
     * match the cast the second constructor applies to that slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_view, 14);
        sViewsWithIds.put(R.id.constraint_layout, 15);
        sViewsWithIds.put(R.id.tv_my_achievements, 16);
        sViewsWithIds.put(R.id.view_black_receive, 17);
        sViewsWithIds.put(R.id.tv_leading_achievement_value, 18);
        sViewsWithIds.put(R.id.tv_achievement_introduction, 19);
        sViewsWithIds.put(R.id.ic_view_month_achievement, 20);
        sViewsWithIds.put(R.id.tv_monthly_achievement, 21);
        sViewsWithIds.put(R.id.spring_festival_limited_time_activities, 22);
        sViewsWithIds.put(R.id.iv_festival_activities, 23);
        sViewsWithIds.put(R.id.tv_countdown_copywriting, 24);
        sViewsWithIds.put(R.id.tv_spring_activity_count_down, 25);
        sViewsWithIds.put(R.id.recycler_monthly_achievement, 26);
        sViewsWithIds.put(R.id.ic_view_accumulated_achievement, 27);
        sViewsWithIds.put(R.id.tv_accumulated_achievement, 28);
        sViewsWithIds.put(R.id.recycler_accumulated_achievement, 29);
        sViewsWithIds.put(R.id.relative_title, 30);
        sViewsWithIds.put(R.id.ib_back, 31);
        sViewsWithIds.put(R.id.tv_title, 32);
    }
    // listeners
    public OnClickHandler mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x200;
     * every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 33-slot array (indices 0–32, the highest used index being 32) and
     * hands it to the second constructor.
     */
    public ActivityLeadingTheWayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public ActivityLeadingTheWayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable local fields this binding tracks, ids
        // 0–6, which are the cases onFieldChange handles.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.ImageView) bindings[31]
                , (android.view.View) bindings[27], (android.view.View) bindings[20], (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[23], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[6]
                , (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[14], (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5], (android.view.View) bindings[17]
        );
        // Clears the tag on each view that executeBindings writes to, then tags the root so the
        // binding can later be found from it.
        this.confirmButton.setTag(null);
        this.arrowImage.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomPanel.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.phoneText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind instead of binding inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 9 sits in the click mask 0x280 and in every
                // presenter mask 0x301–0x340, so any bits it overwrites are refreshed anyway.
                mDirtyFlags = 0x200L;
        }
        // Defers the work to executeBindings instead of binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-bits value before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.clickHandler == variableId) {
                setViewModel((ClickHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setPresenter((AchievementTaskViewModel) variable);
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
            // Bit 7 is tested only through mask 0x280, so a new handler rebuilds the click
            // listeners without re-reading any LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AchievementTaskViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 8 is part of all seven LiveData masks, so a new presenter makes every source be
            // fetched again and re-registered, dropping observers on the old presenter's data.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, and
        // case n sets bit 1<<n; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleFooter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibleText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePresenterPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true so the base class
        // schedules a rebind; any other fieldId returns false and leaves the flags alone. The six
        // methods below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 drives the visibility of confirmButton.
     */
    public final boolean onChangeViewModelVisibleContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 drives the visibility of footerLayout.
     */
    public final boolean onChangeViewModelVisibleFooter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 drives the visibility of headerLayout.
     */
    public final boolean onChangeViewModelVisibleHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 drives the text of noteText.
     */
    public final boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 drives the visibility of contentLayout.
     */
    public final boolean onChangeViewModelVisibleText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 drives the text of phoneText.
     */
    public final boolean onChangePresenterPhone(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // bind sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = this.viewModel;
        AchievementTaskViewModel presenter = this.presenter;
        // 0x280 is bit 7 (setViewModel) plus bit 9 (invalidateAll).
        long viewModelDirtyFlags = dirtyFlags & 0x280L;
        OnClickHandler viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String presenterNicknameGetValue = null;
        boolean presenterVisibleContentBoolean1 = false;
        boolean presenterVisibleFooterBoolean1 = false;
        boolean presenterVisibleHeaderBoolean1 = false;
        Spanned presenterNoteGetValue = null;
        boolean presenterVisibleTextBoolean1 = false;
        java.lang.String presenterPhoneGetValue = null;

        // Reuses one cached OnClickHandler, creating it on first need. When viewModel is null the
        // local stays null, and the adapters below are then handed null.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickHandler()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        // 0x37f covers bits 0–6, 8 and 9, so a pass caused only by setViewModel (0x80) skips every
        // LiveData read, since 0x80 & 0x37f == 0.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each group mask is its own bit plus 0x300 (presenter or full invalidation). Example:
            // onChangeViewModelNickname sets 0x1; 0x1 & 0x301 != 0 but 0x1 & 0x302 == 0, so only
            // this source is read again.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<java.lang.String> presenterNickname = null;
                if (presenter != null) {
                    // read presenter.getMyAmountData()
                    presenterNickname = presenter.getMyAmountData();
                }
                // Registering under id 0 routes this LiveData's changes to onFieldChange case 0;
                // with no presenter a null is passed, which drops any earlier registration for
                // that id.
                updateLiveDataRegistration(0, presenterNickname);

                if (presenterNickname != null) {
                    // read presenter.getMyAmountData().getValue()
                    presenterNicknameGetValue = presenterNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<java.lang.Boolean> presenterVisibleContent = null;
                if (presenter != null) {
                    // read presenter.getNonVipData()
                    presenterVisibleContent = presenter.getNonVipData();
                }
                updateLiveDataRegistration(1, presenterVisibleContent);

                // read !safeUnbox(presenter.getNonVipData().getValue())
                presenterVisibleContentBoolean1 = !ViewDataBinding.safeUnbox(presenterVisibleContent != null ? presenterVisibleContent.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<java.lang.Boolean> presenterVisibleFooter = null;
                if (presenter != null) {
                    // read presenter.getAccumulatedFlagData()
                    presenterVisibleFooter = presenter.getAccumulatedFlagData();
                }
                updateLiveDataRegistration(2, presenterVisibleFooter);

                // read !safeUnbox(presenter.getAccumulatedFlagData().getValue())
                presenterVisibleFooterBoolean1 = !ViewDataBinding.safeUnbox(presenterVisibleFooter != null ? presenterVisibleFooter.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<java.lang.Boolean> presenterVisibleHeader = null;
                if (presenter != null) {
                    // read presenter.getMonthlyFlagData()
                    presenterVisibleHeader = presenter.getMonthlyFlagData();
                }
                updateLiveDataRegistration(3, presenterVisibleHeader);

                // read !safeUnbox(presenter.getMonthlyFlagData().getValue())
                presenterVisibleHeaderBoolean1 = !ViewDataBinding.safeUnbox(presenterVisibleHeader != null ? presenterVisibleHeader.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Spanned> presenterNote = null;
                if (presenter != null) {
                    // read presenter.getLimitedTimeText()
                    presenterNote = presenter.getLimitedTimeText();
                }
                // The value is kept as a Spanned, so any spans it carries reach noteText.
                updateLiveDataRegistration(4, presenterNote);

                if (presenterNote != null) {
                    // read presenter.getLimitedTimeText().getValue()
                    presenterNoteGetValue = presenterNote.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<java.lang.Boolean> presenterVisibleText = null;
                if (presenter != null) {
                    // read presenter.getLimitedTimeVisibleData()
                    presenterVisibleText = presenter.getLimitedTimeVisibleData();
                }
                updateLiveDataRegistration(5, presenterVisibleText);

                // read !safeUnbox(presenter.getLimitedTimeVisibleData().getValue())
                presenterVisibleTextBoolean1 = !ViewDataBinding.safeUnbox(presenterVisibleText != null ? presenterVisibleText.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<java.lang.String> presenterPhone = null;
                if (presenter != null) {
                    // read presenter.getMonthStrData()
                    presenterPhone = presenter.getMonthStrData();
                }
                updateLiveDataRegistration(6, presenterPhone);

                if (presenterPhone != null) {
                    // read presenter.getMonthStrData().getValue()
                    presenterPhoneGetValue = presenterPhone.getValue();
                }
            }
        }

        // Runs only when bit 1, 8 or 9 is set, so the other flags never touch confirmButton.
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setGone(this.confirmButton, presenterVisibleContentBoolean1);
        }
        if (viewModelDirtyFlags != 0) {
            // All seven views share one listener. bottomPanel is given an interval of 0L, while
            // the rest pass null.
            BindingAdapters.setOnClickWithInterval(this.confirmButton, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.arrowImage, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.bottomPanel, viewModelOnClickAndroidViewViewOnClickListener, 0L);
            BindingAdapters.setOnClickWithInterval(this.countText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.dateText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.hintText, viewModelOnClickAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tipText, viewModelOnClickAndroidViewViewOnClickListener, null);
        }
        // contentLayout follows getLimitedTimeVisibleData (field 5), not getNonVipData.
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setGone(this.contentLayout, presenterVisibleTextBoolean1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setGone(this.footerLayout, presenterVisibleFooterBoolean1);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setGone(this.headerLayout, presenterVisibleHeaderBoolean1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, presenterNicknameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, presenterPhoneGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, presenterNoteGetValue);
        }
    }
    /**
     * Forwards each click to the stored ClickHandler; the binding keeps a single instance and
     * repoints it through setValue instead of allocating a new one on every bind.
     */
    public static class OnClickHandler implements android.view.View.OnClickListener{
        public ClickHandler value;
        public OnClickHandler setValue(ClickHandler value) {
            this.value = value;
            // A null handler yields null, so the views receive no listener rather than one holding
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable through a listener that setValue handed out, which it does only when
            // value is non-null.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.getMyAmountData()
        flag 1 (0x2L): presenter.getNonVipData()
        flag 2 (0x4L): presenter.getAccumulatedFlagData()
        flag 3 (0x8L): presenter.getMonthlyFlagData()
        flag 4 (0x10L): presenter.getLimitedTimeText()
        flag 5 (0x20L): presenter.getLimitedTimeVisibleData()
        flag 6 (0x40L): presenter.getMonthStrData()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
        
        flag mapping end*/
}
