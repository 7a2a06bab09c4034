/*
 * Connects a CommodityDetailsViewModel to the details screen. The model's price, recommendation
 * text, recommendation count and loading state drive the submit button and two text views, and its
 * moduleUserAuthentication, openService and clickRecommend methods become click handlers.
 * setDetail, invalidateAll and the four observable callbacks reached through onFieldChange record
 * changes as bits in dirtyFlags, and executeBindings later consumes those bits to refresh only the
 * matching views. Bit 0x1 tracks the price field, 0x2 the loading state, 0x4 the recommendation
 * text, 0x8 the count, 0x10 the model itself and 0x20 a full refresh.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.CommodityDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;
import callback.ClickCallback;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class DetailActivityBinding extends ActivityCommodityDetailsBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-only views go to slots 4 to 8 of the array that mapBindings fills; slots 0 to 3 are the
     * root and the tagged views bound to data, 9 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.detail_recyclerview, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_anniversary_anti_bean, 8);
    }

    /**
     * Created lazily on the first bind with a non-null model and reused afterwards; later binds
     * only replace the model they hold.
     */
    public BuyClickListener buyListener;

    public ShareClickListener shareListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any bind runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    public DetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the 9 views of the layout, by binding tag or by the ids in sViewsWithIds, and
        // hands the resulting array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DetailActivityBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count is 4 because executeBindings registers four observables (price,
        // loading state, recommendation text, count) under ids 0 to 3.
        super(
                bindingComponent,
                root,
                4,
                (AppCompatButton) bindings[2],
                (CoordinatorLayout) bindings[5],
                (RecyclerView) bindings[6],
                (BamenActionBar) bindings[4],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (View) bindings[7]);
        // Clears the binding tags from the views bound to data once they have been located.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Schedules the first bind with only bit 0x20 set; every branch in executeBindings tests
        // that bit, so all views are filled on the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setDetail((accounttransaction.viewmodel.CommodityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable CommodityDetailsViewModel detail) {
        this.detail = detail;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them: 0x20 alone already covers every view, so
        // older bits add nothing.
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(ObservableField<String> ViewModelName, int fieldId) {
        // Only a BR._all notification, as sent when an ObservableField's value is set, marks the
        // bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(ObservableField<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(ObservableField<String> ViewModelPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(ObservableInt ViewModelRecommendCountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the flags together under the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommodityDetailsViewModel detail = this.detail;
        java.lang.String ViewModelPriceTextGet = null;
        ObservableField<String> ViewModelPriceText = null;
        java.lang.String ViewModelRecommendTextGet = null;
        ObservableField<String> ViewModelRecommendText = null;
        DetailActivityBinding.ShareClickListener viewModelOpenServiceAndroidViewView = null;
        boolean ViewModelLoadingStateGetCharSequence = false;
        boolean commodityDetailsSubmitButton = false;
        ObservableInt ViewModelRecommendCountObservable = null;
        int ViewModelRecommendCountObservableGet = 0;
        DetailActivityBinding.BuyClickListener viewModelCheckModuleUserAuthenticationAndroidViewViewAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> ViewModelLoadingState = null;
        java.lang.Boolean ViewModelLoadingStateGet = null;
        boolean ViewModelLoadingState1 = false;
        int commodityDetailsSubmitButton1 = 0;

        // 0x3f spans bits 0x1 through 0x20; with none of them set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (detail != null) {
                        // read detail.priceText
                        ViewModelPriceText = detail.getPriceText();
                    }
                    // Runs even when the model or the field is null, which drops the observer on
                    // the previous model's field so it no longer triggers rebinds.
                    updateRegistration(0, ViewModelPriceText);


                    if (ViewModelPriceText != null) {
                        // read detail.priceText.get()
                        ViewModelPriceTextGet = ViewModelPriceText.get();
                    }
            }


            if ((dirtyFlags & 0x34L) != 0) {

                    if (detail != null) {
                        // read detail.recommendText
                        ViewModelRecommendText = detail.getRecommendText();
                    }
                    updateRegistration(2, ViewModelRecommendText);


                    if (ViewModelRecommendText != null) {
                        // read detail.recommendText.get()
                        ViewModelRecommendTextGet = ViewModelRecommendText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (detail != null) {
                        // read detail.recommendCountObservable
                        ViewModelRecommendCountObservable = detail.getRecommendCount();
                    }
                    updateRegistration(3, ViewModelRecommendCountObservable);


                    if (ViewModelRecommendCountObservable != null) {
                        // read detail.recommendCountObservable.get()
                        ViewModelRecommendCountObservableGet = ViewModelRecommendCountObservable.get();
                    }
            }
            // Both holders are refreshed only from a non-null model; with a null model the
            // listener locals stay null, and the views get null listeners.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (detail != null) {
                        // read detail::checkModuleUserAuthentication
                        viewModelCheckModuleUserAuthenticationAndroidViewViewAndroidViewViewOnClickListener = (((this.buyListener == null) ? (this.buyListener = new BuyClickListener()) : this.buyListener).setValue(detail));
                        // read detail::openService
                        viewModelOpenServiceAndroidViewView = (((this.shareListener == null) ? (this.shareListener = new ShareClickListener()) : this.shareListener).setValue(detail));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (detail != null) {
                        // read detail.loadingState
                        ViewModelLoadingState = detail.getLoadingState();
                    }
                    updateRegistration(1, ViewModelLoadingState);


                    if (ViewModelLoadingState != null) {
                        // read detail.loadingState.get()
                        ViewModelLoadingStateGet = ViewModelLoadingState.get();
                    }
                    // safeUnbox turns a null Boolean, from a missing model, missing field or unset
                    // value, into false.
                    ViewModelLoadingState1 = safeUnbox(ViewModelLoadingStateGet);

                    if((dirtyFlags & 0x32L) != 0) {
                        if(ViewModelLoadingState1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read !detail.loadingState
                    ViewModelLoadingStateGetCharSequence = !(ViewModelLoadingState1);
                    // Example: loading state true gives a disabled submit button with color_505050
                    // text, and true is passed to setSubmitStatus and both setGone calls; false or
                    // null gives an enabled button with white text and false everywhere.
                    commodityDetailsSubmitButton = ViewModelLoadingState1;
                    // read detail.loadingState ? @color/color_505050 : @color/white
                    commodityDetailsSubmitButton1 = commodityDetailsSubmitButton ? getColorFromResource(submitButton, R.color.color_505050) : getColorFromResource(submitButton, R.color.white);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.submitButton.setEnabled(ViewModelLoadingStateGetCharSequence);
            this.submitButton.setTextColor(commodityDetailsSubmitButton1);
            CommodityDetailsViewModel.setSubmitStatus(submitButton, commodityDetailsSubmitButton);
            BindingAdapters.setGone(this.countText, commodityDetailsSubmitButton);
            BindingAdapters.setGone(this.descriptionText, commodityDetailsSubmitButton);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The submit button's label is the price text itself.
            TextViewBindingAdapter.setText(this.submitButton, ViewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The buy handler on submitButton gets an interval argument of 2000, while the share
            // handler on countText gets null.
            BindingAdapters.setOnClickWithInterval(this.submitButton, viewModelCheckModuleUserAuthenticationAndroidViewViewAndroidViewViewOnClickListener, (long) 2000);
            BindingAdapters.setOnClickWithInterval(this.countText, viewModelOpenServiceAndroidViewView, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ViewModelRecommendTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setDrawableTop(this.descriptionText, ViewModelRecommendCountObservableGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only bit 0x20 reattaches the recommend callback; it does not depend on the model,
            // because _internalCallbackOnClick reads the current model at click time.
            BindingAdapters.setOnClickWithInterval(this.descriptionText, this.clickListener, null);
        }
    }
    /**
     * setValue returns null for a null model, so an instance handed to a view holds a non-null
     * model at that moment; because the instance is reused, a later setValue changes what an
     * attached listener calls.
     */
    public static class BuyClickListener implements android.view.View.OnClickListener{
        public CommodityDetailsViewModel value;
        public BuyClickListener setValue(CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.moduleUserAuthentication(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding clicks to openService.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public CommodityDetailsViewModel value;
        public ShareClickListener setValue(CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openService(arg0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CommodityDetailsViewModel detail = this.detail;
        // sourceId goes unchecked because 1 is the only callback id created; a click with no model
        // set does nothing.
        if (detail != null) {
            detail.clickRecommend();
        }
    }
}
