/*
 * Binds a treasure detail screen to a TreasureDetailViewModel and a ClickHandler presenter, and
 * drives two included layout bindings from the same data. Setting either variable, or a change in
 * the treasure detail LiveData or the bean's button-text LiveData, ORs a bit into mDirtyFlags and
 * schedules a rebind. executeBindings reads the bean and derives the submit button's enabled
 * state, text colour and text. It then passes the bean and presenter into both included bindings
 * and finally runs their pending bindings. Lifecycle owner, invalidation and pending checks are
 * forwarded to the includes so they stay in step.
 */
package accounttransaction.databinding;

import app.util.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;
import accounttransaction.viewmodel.TreasureDetailViewModel;

public class TreasureDetailBinding extends AbstractTreasureDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 headerLayout, 1 footerLayout, 2 btnSubmit, 3 and 4 the included
        // layouts, and 5 to 14 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Both included layouts sit inside the view in slot 1 (footerLayout); their bindings fill
        // slots 3 and 4 and go to the superclass as the account-info and treasure-info bindings.
        sIncludes.setIncludes(1,
                new String[]{"treasure_detail_account_info_part_layout", "treasure_detail_treasure_info_layout"},
                new int[]{3, 4},
                new int[]{R.layout.treasure_detail_account_info_part_layout, R.layout.treasure_detail_treasure_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mActionBar, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.mNestedScrollContainer, 7);
        sViewsWithIds.put(R.id.left_guide_line, 8);
        sViewsWithIds.put(R.id.right_guide_line, 9);
        sViewsWithIds.put(R.id.mImgBanner, 10);
        sViewsWithIds.put(R.id.layout_all_participation_records, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.rv_treasure_user_record, 13);
        sViewsWithIds.put(R.id.mBottomBtnLayout, 14);
    }

    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Created on first need by executeBindings and reused, repointed at the current presenter on
     * each pass.
     */
    public TreasureClickListener mClickListener;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * Bits: 0x1 treasure-info include (local field 0), 0x2 account-info include (1), 0x4 treasure
     * detail LiveData (2), 0x8 button text LiveData (3), 0x10 presenter, 0x20 view model, 0x40
     * full invalidation. -1 marks everything pending until invalidateAll sets 0x40.
     */
    public long mDirtyFlags = -1L;

    public TreasureDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public TreasureDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local fields, ids 0 to 3, that onFieldChange dispatches.
        super(bindingComponent, root, 4, (TreasureDetailAccountInfoPartBinding) bindings[3],
                (Button) bindings[2], (LinearLayout) bindings[11], (Guideline) bindings[8],
                (BamenActionBar) bindings[5], (LinearLayout) bindings[14], (RecyclerView) bindings[10],
                (NestedScrollView) bindings[7], (SmartRefreshLayout) bindings[6],
                (Guideline) bindings[9], (RecyclerView) bindings[13], (TreasureInfoLayoutBinding) bindings[4],
                (TextView) bindings[12]);
        // Links each included binding to this one, so its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.includeHead);
        this.btnSubmit.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[1];
        this.footerLayout.setTag(null);
        setContainedBinding(this.includeFooter);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No mask in executeBindings tests 0x2 or 0x1, so these two handlers only cause a pass that
     * ends in executeBindingsOn for the includes.
     */
    public final boolean onChangeAccountInfo(TreasureDetailAccountInfoPartBinding viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTreasureInfo(TreasureInfoLayoutBinding viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 feeds the button state and colour and both includes' bean. It also refreshes the button
     * text, because that LiveData is read from the bean.
     */
    public final boolean onChangeTreasureBean(MutableLiveData<TreasureDetailBean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 only refreshes btnSubmit's text.
     */
    public final boolean onChangeButtonText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the included bindings, 2 is the view model's treasure detail LiveData
        // and 3 the bean's button-text LiveData, matching the registrations in executeBindings. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTreasureInfo((TreasureInfoLayoutBinding) object, fieldId);
            case 1:
                return onChangeAccountInfo((TreasureDetailAccountInfoPartBinding) object, fieldId);
            case 2:
                return onChangeTreasureBean((MutableLiveData<TreasureDetailBean>) object, fieldId);
            case 3:
                return onChangeButtonText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // 0x10 affects the submit click listener (mask 0x74) and the presenter handed to both
            // includes (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TreasureDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every mask of executeBindings except 0x50, so a new view model refreshes
            // the bean, button and includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData in the included layouts is observed with the same owner as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHead.setLifecycleOwner(lifecycleOwner);
        this.includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only presenter and viewModel are accepted; other ids return false.
        if (BR.presenter == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TreasureDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving mid-pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickHandler presenter = this.mPresenter;
        TreasureDetailViewModel viewModel = this.mViewModel;
        // clickFlags is non-zero when the presenter, view model, bean or everything changed; it
        // gates both the click listener and the enabled-state calculation.
        long clickFlags = dirtyFlags & 0x74L;
        TreasureDetailBean treasureDetail = null;
        String buttonText = null;
        TreasureClickListener presenterClickListener;
        // With a null presenter the listener stays null, and null is what setOnClickWithInterval
        // receives below.
        if (clickFlags != 0L && presenter != null) {
            TreasureClickListener clickListener = this.mClickListener;
            if (clickListener == null) {
                clickListener = new TreasureClickListener();
                this.mClickListener = clickListener;
            }
            presenterClickListener = clickListener.setValue(presenter);
        } else {
            presenterClickListener = null;
        }
        int buttonTextColor = 0;
        boolean buttonEnabled;
        // 0x7c is clickFlags' bits plus 0x8; the bean must be re-read for either, since the button
        // text comes from it.
        if ((dirtyFlags & 0x7cL) != 0L) {
            LiveData<TreasureDetailBean> viewModelTreasureDetail;
            if (viewModel != null) {
                viewModelTreasureDetail = viewModel.getTreasureDetailData();
            } else {
                viewModelTreasureDetail = null;
            }
            // Slot 2 follows the current view model's treasure detail LiveData; with no view model
            // it is unregistered and the bean is null.
            updateLiveDataRegistration(2, viewModelTreasureDetail);
            if (viewModelTreasureDetail != null) {
                treasureDetail = viewModelTreasureDetail.getValue();
            } else {
                treasureDetail = null;
            }
            if (clickFlags != 0L) {
                // the button stays enabled until the treasure has a non-zero status
                if (treasureDetail != null && treasureDetail.getTreasureStatus() != 0) {
                    buttonEnabled = false;
                } else {
                    buttonEnabled = true;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= buttonEnabled ? 0x100L : 0x80L;
                }
                // Example: status 0, or no bean, gives enabled and R.color.white; any other
                // status, say 1, gives disabled and R.color.color_505050.
                if ((dirtyFlags & 0x64L) != 0L) {
                    buttonTextColor = ViewDataBinding.getColorFromResource(btnSubmit,
                            buttonEnabled ? R.color.white : R.color.color_505050);
                }
            } else {
                // Reached when only 0x8 among these bits is set; this false is never applied,
                // because the 0x64 block below is skipped too.
                buttonEnabled = false;
            }
            if ((dirtyFlags & 0x6cL) != 0L) {
                LiveData<String> btnTreasureText;
                if (treasureDetail != null) {
                    btnTreasureText = treasureDetail.getBtnTreasureText();
                } else {
                    btnTreasureText = null;
                }
                // The text LiveData hangs off the bean, so slot 3 is re-registered whenever the
                // bean or text changes; a null bean unregisters it and leaves the text null.
                updateLiveDataRegistration(3, btnTreasureText);
                if (btnTreasureText != null) {
                    buttonText = btnTreasureText.getValue();
                }
            }
        } else {
            buttonText = null;
            buttonEnabled = false;
            buttonTextColor = 0;
        }
        // Presenter changes reach the includes only through 0x50; the view model is passed to them
        // only as its bean.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.includeHead.setListener(presenter);
            this.includeFooter.setActionListener(presenter);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The includes get the same bean that set the button's state in this pass.
            this.includeHead.setTreasureDetail(treasureDetail);
            this.btnSubmit.setEnabled(buttonEnabled);
            this.btnSubmit.setTextColor(buttonTextColor);
            this.includeFooter.setTreasureDetail(treasureDetail);
        }
        if ((dirtyFlags & 0x6cL) != 0L) {
            TextViewBindingAdapter.setText(this.btnSubmit, buttonText);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            // The enabled state is applied by setEnabled above, so clicks follow the same status
            // rule as the button's look; the click keeps the adapter's default interval.
            BindingAdapters.setOnClickWithInterval(this.btnSubmit, presenterClickListener, null);
        }
        // The includes run their own pending bindings only after this pass has handed them the new
        // presenter and bean.
        ViewDataBinding.executeBindingsOn(includeHead);
        ViewDataBinding.executeBindingsOn(includeFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because that work is run from this binding's
        // executeBindings.
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Includes are invalidated too, so a full rebind also refreshes every included view.
        includeHead.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class TreasureClickListener implements View.OnClickListener {
        public ClickHandler value;

        public TreasureClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler so the button gets no listener; otherwise the same
            // instance is reused across passes.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Uses the handler stored by the last setValue.
            this.value.onClick(arg0);
        }
    }
}
