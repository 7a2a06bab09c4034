/*
 * Keeps one header row in sync with a TrumpetListViewModel. Five model values drive four views:
 * the game name (LiveData), sort colour, type label, filter flag (LiveData) and sort label set
 * their text, text colour and visibility. Four cached click listeners forward taps to the model.
 * Observer callbacks, setViewModel and invalidateAll only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and recomputes just the
 * sections whose masks match. The flag mapping comment near the end lists what each bit means.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;
import accounttransaction.viewmodel.TrumpetListViewModel;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * ivImage, tvTitle, tvSubtitle, tvAction and mViewModel are inherited fields, filled by the super
 * constructor call below.
 */
public class DialogPriceDropReminderBindingImpl extends FragmentSmallTransactionListBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that have an id but no binding expression are listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView lands in bindings[5], which the constructor reads back and casts.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }


    /**
     * The layout's root, taken from bindings[0].
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The four listeners are created lazily on first bind and then reused. A later model change
     * only rebinds their target instead of allocating new ones.
     */
    public DialogPriceDropReminderBindingImpl.FirstClickListener firstListener;
    public DialogPriceDropReminderBindingImpl.SecondClickListener secondListener;
    public DialogPriceDropReminderBindingImpl.ThirdClickListener thirdListener;
    public DialogPriceDropReminderBindingImpl.FourthClickListener fourthListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately narrows it to the
     * 0x40 "all" bit.
     */
    public long dirtyFlags = -1;
    public DialogPriceDropReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots, indices 0 to 5, matching the highest index read from bindings.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }
    public DialogPriceDropReminderBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Five local fields, matching observer slots 0 to 4 used by onFieldChange and the
        // update*Registration calls in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are free again.
        this.ivImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAction.setTag(null);
        // Links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind before any observer or model has been attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x40, so after this call the next pass
            // refreshes every view and listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observer since the last pass, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of the updateRegistration and
        // updateLiveDataRegistration calls. An unknown slot returns false, so it triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onObservableCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onObservableStringChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onObservableTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the game name LiveData. Whole-value changes arrive as BR._all and set bit 0x1, which
     * re-runs only the 0x61 sections that set tvTitle's text.
     */
    public final boolean onLiveTextChanged(androidx.lifecycle.LiveData<java.lang.String> LiveText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the sort colour. Bit 0x2 selects the 0x62 sections, which recompute the colour and
     * call setTextColor on tvAction.
     */
    public final boolean onObservableCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the type label. Bit 0x4 selects the 0x64 sections, which set tvSubtitle's text.
     */
    private boolean onObservableStringChanged(androidx.databinding.ObservableField<java.lang.String> observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the filter flag LiveData. Bit 0x8 selects the 0x68 sections, which recompute the
     * visibility flag passed for ivImage.
     */
    public final boolean onLiveFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the sort label. Bit 0x10 selects the 0x70 sections, which set tvAction's text.
     */
    public final boolean onObservableTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field. Copying and then zeroing under the lock means any
        // change that arrives mid-pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each default is read only under the same mask that computes its value, so a skipped
        // section never pushes a default onto a view.
        java.lang.String viewModelGameNameLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGameNameLive = null;
        java.lang.String viewModelTypeLabelGet = null;
        boolean ivFlagGetBoolean = false;
        TrumpetListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFilterActiveGetValue = null;
        int viewModelSortColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSortColor = null;
        java.lang.String viewModelSortLabelGet = null;
        DialogPriceDropReminderBindingImpl.FourthClickListener viewModelTypeChoiceAndroidViewViewOnClickListener = null;
        DialogPriceDropReminderBindingImpl.ThirdClickListener viewModelShowSortDialogAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFilterActive = null;
        DialogPriceDropReminderBindingImpl.SecondClickListener viewModelResetGameFilterAndroidViewViewOnClickListener = null;
        DialogPriceDropReminderBindingImpl.FirstClickListener viewModelOpenGameSearchAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortLabel = null;

        // 0x7f covers bits 0 to 6, so model values are re-read whenever any flag is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // For example, if only the game name changed, the flags are 0x1. Then 0x1 & 0x61 is
            // nonzero and this block runs, while 0x1 & 0x62 is zero, so the colour is not
            // recomputed.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameNameLive
                    viewModelGameNameLive = viewModel.getGameName();
                }
                // Moves observer slot 0 to the current LiveData, or drops it when the model or
                // LiveData is null. LiveData is observed only once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelGameNameLive);


                if (viewModelGameNameLive != null) {
                    // read viewModel.gameNameLive.getValue()
                    viewModelGameNameLiveGetValue = viewModelGameNameLive.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortColor
                    viewModelSortColor = viewModel.getMTextColor();
                }
                // Re-registers slot 1 on the current ObservableField so later set calls reach
                // onObservableCountChanged.
                updateRegistration(1, viewModelSortColor);


                // safeUnbox turns a missing field or null value into 0, so tvAction gets colour 0
                // instead of a NullPointerException.
                viewModelSortColorGet = ViewDataBinding.safeUnbox((viewModelSortColor != null) ? viewModelSortColor.get() : null);
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeLabel
                    viewModelTypeLabel = viewModel.getSelectType();
                }
                // Slot 2 now tracks whichever type-label field the current model returns.
                updateRegistration(2, viewModelTypeLabel);


                if (viewModelTypeLabel != null) {
                    // read viewModel.typeLabel.get()
                    viewModelTypeLabelGet = viewModelTypeLabel.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterActive
                    viewModelFilterActive = viewModel.isFilter();
                }
                updateLiveDataRegistration(3, viewModelFilterActive);


                if (viewModelFilterActive != null) {
                    // read viewModel.filterActive.getValue()
                    viewModelFilterActiveGetValue = viewModelFilterActive.getValue();
                }


                // A null flag unboxes to false, so the negation yields true. When the filter flag
                // is true, setGone receives false.
                ivFlagGetBoolean = !ViewDataBinding.safeUnbox(viewModelFilterActiveGetValue);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortLabel
                    viewModelSortLabel = viewModel.getStr();
                }
                // Slot 4 follows the current sort-label field, so replacing the model moves the
                // observer along with it.
                updateRegistration(4, viewModelSortLabel);


                if (viewModelSortLabel != null) {
                    // read viewModel.sortLabel.get()
                    viewModelSortLabelGet = viewModelSortLabel.get();
                }
            }
        }
        // Listeners change only with the model (0x20) or a full invalidate (0x40). A null model
        // leaves all four null, so null is what the views receive.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // Creates the listener on first use and otherwise reuses the cached one.
                    // bindModel then points it at the current model.
                    viewModelTypeChoiceAndroidViewViewOnClickListener = (((this.fourthListener == null) ? (this.fourthListener = new DialogPriceDropReminderBindingImpl.FourthClickListener()) : this.fourthListener).bindModel(viewModel));
                }
                if (viewModel != null) {
                    viewModelShowSortDialogAndroidViewViewOnClickListener = (((this.thirdListener == null) ? (this.thirdListener = new DialogPriceDropReminderBindingImpl.ThirdClickListener()) : this.thirdListener).bindModel(viewModel));
                }
                if (viewModel != null) {
                    viewModelResetGameFilterAndroidViewViewOnClickListener = (((this.secondListener == null) ? (this.secondListener = new DialogPriceDropReminderBindingImpl.SecondClickListener()) : this.secondListener).bindModel(viewModel));
                }
                if (viewModel != null) {
                    viewModelOpenGameSearchAndroidViewViewOnClickListener = (((this.firstListener == null) ? (this.firstListener = new DialogPriceDropReminderBindingImpl.FirstClickListener()) : this.firstListener).bindModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // Receives the negated filter flag computed under the same 0x68 mask.
                BindingAdapters.setGone(this.ivImage, ivFlagGetBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The filter-reset action goes on ivImage, the game search on tvTitle, the sort dialog
            // on tvSubtitle and the sort order on tvAction.
            BindingAdapters.setOnClickWithInterval(this.ivImage, viewModelResetGameFilterAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvTitle, viewModelOpenGameSearchAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvSubtitle, viewModelShowSortDialogAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.tvAction, viewModelTypeChoiceAndroidViewViewOnClickListener, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeated passes do not disturb the view.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelGameNameLiveGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelTypeLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvAction, viewModelSortLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Applied only when the colour section ran, using 0 if the model or field is absent.
            this.tvAction.setTextColor(viewModelSortColorGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gameNameLive
        flag 1 (0x2L): viewModel.sortColor
        flag 2 (0x4L): viewModel.typeLabel
        flag 3 (0x8L): viewModel.filterActive
        flag 4 (0x10L): viewModel.sortLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bindModel. onClick dereferences it without a check, so it must be installed only
         * after bindModel received a non-null model, as executeBindings does.
         */
        public TrumpetListViewModel value;
        public DialogPriceDropReminderBindingImpl.FirstClickListener bindModel(TrumpetListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openGameSearch(arg0); 
        }
    }
    /**
     * Same pattern as FirstClickListener, forwarding taps to clearGameFilter.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        public TrumpetListViewModel value;
        public DialogPriceDropReminderBindingImpl.SecondClickListener bindModel(TrumpetListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearGameFilter(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps to showSortTypeDialog.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        public TrumpetListViewModel value;
        public DialogPriceDropReminderBindingImpl.ThirdClickListener bindModel(TrumpetListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showSortTypeDialog(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps to sortOrder.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        public TrumpetListViewModel value;
        public DialogPriceDropReminderBindingImpl.FourthClickListener bindModel(TrumpetListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sortOrder(arg0); 
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A value of another type throws ClassCastException, and
        // any other id leaves state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TrumpetListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrumpetListViewModel viewModel) {
        // The field is set before flagging, so the rebind reads the new model. Bit 0x20 is in
        // every section mask, so every view and registration is refreshed.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


}
