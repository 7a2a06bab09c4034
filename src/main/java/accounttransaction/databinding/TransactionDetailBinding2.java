/*
 * Concrete binding behind ActivityAccountTransactionDetailsBinding: it locates the layout's views
 * and three included head layouts, then keeps them in step with a TransactionDetailViewModel.
 * Setters and change listeners only record work as bits in mDirtyFlags under the object's lock and
 * ask for a rebind. executeBindings later takes and clears those bits and refreshes only the view
 * groups they cover. Data flows from the view model's bargainDialog object, its getters, its
 * details bean and the observable bargainLabel into text, visibility, background and margin
 * setters. The view model itself is handed on to the three included bindings, whose pending work
 * runs at the end of each pass.
 */
package accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.BR;
import accounttransaction.viewmodel.TransactionDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.goodsdetail.TransactionDetailsViewModel;
import app.util.BindingAdapters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

import java.util.List;

public class TransactionDetailBinding2 extends ActivityAccountTransactionDetailsBinding {

    /**
     * Describes the included layouts: under binding slot 2 sit the three head layouts, each given
     * by its tag, its slot in the 33-entry bindings array (22 to 24) and its layout id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions that are still needed are found by resource id; this table
     * gives each id its slot, 25 to 32, in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(2,
                new String[] {"transaction_closed_head", "successful_sale_head", "purchase_success_head"},
                new int[] {22, 23, 24},
                new int[]{R.layout.transaction_closed_head, R.layout.successful_sale_head, R.layout.purchase_success_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.shop_status, 27);
        sViewsWithIds.put(R.id.linear_game_introduction, 28);
        sViewsWithIds.put(R.id.transaction_banner_rv, 29);
        sViewsWithIds.put(R.id.tv_cancel_transaction, 30);
        sViewsWithIds.put(R.id.tv_edit_selling_price, 31);
        sViewsWithIds.put(R.id.tv_customer_service, 32);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The fields declared here are views the superclass does not expose; each is taken from the
     * bindings array in the second constructor.
     */
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final LinearLayoutCompat layoutMain;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvQuantity;
    @NonNull
    public final AppCompatTextView tvDate;

    /**
     * mapBindings walks the inflated tree once and fills a 33-slot array using binding tags, the
     * include table and the id table; the other constructor then reads views out by slot.
     */
    public TransactionDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public TransactionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots are reserved, matching ids 0 to 4 handled in onFieldChange; each
        // cast must match the view type at its slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 5
                , (BamenActionBar) bindings[25]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (BmRoundCardImageView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (accounttransaction.databinding.PurchaseSuccessHeadBinding) bindings[24]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (accounttransaction.databinding.SuccessfulSaleHeadBinding) bindings[23]
                , (PatternListView) bindings[29]
                , (accounttransaction.databinding.TransactionClosedHeadBinding) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[26]
                );
        // The tags that mapBindings used to find bound views are cleared once the views are held
        // in fields.
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.detailsLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.tvSubtitle.setTag(null);
        this.tvRemark = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.tvRemark.setTag(null);
        this.layoutMain = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.layoutMain.setTag(null);
        this.tvPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvQuantity = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvQuantity.setTag(null);
        this.tvDate = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvDate.setTag(null);
        this.statusText.setTag(null);
        // setContainedBinding makes the included binding a child of this one, so its rebind
        // requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.headerBinding);
        this.scrollView.setTag(null);
        this.amountText.setTag(null);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.footerBinding);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText5.setTag(null);
        this.labelText7.setTag(null);
        this.labelText8.setTag(null);
        this.labelText9.setTag(null);
        this.noteText.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on that view returns it;
        // invalidateAll then queues the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 0x40 is enough for a full pass: it lies in all three masks executeBindings
     * tests (0x40 & 0x66, 0x40 & 0x62 and 0x40 & 0x60 each give 0x40), so every group of views is
     * rewritten; the included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means this binding has any dirty bit set or any of the three included bindings still
     * has work; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted and routed to setState; any other id returns false, so the
     * caller knows the variable is not used here. A value that is not a TransactionDetailViewModel
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setState((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before raising bit 0x20, so the pass that the bit triggers reads
     * it. Bit 0x20 is inside masks 0x66, 0x62 and 0x60, so a new model refreshes every view group
     * and is pushed to the included bindings. A null model is allowed and leaves views with null
     * text and visibility 0, which is View.VISIBLE.
     */
    @Override
    public void setState(@Nullable TransactionDetailViewModel ViewModel) {
        this.mState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed to all three included bindings as well, so their observation follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only when a change should trigger a rebind; the runtime calls it with the slot
     * the changed object was registered in by updateRegistration.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 and 3 to 4 are the included head bindings, 1 is
        // viewModel.bargainDialog, and 2 is its bargainLabel. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessfulSaleHead((accounttransaction.databinding.SuccessfulSaleHeadBinding) object, fieldId);
            case 1 :
                return onChangeTransactionDetail((app.goodsdetail.TransactionDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeObservableTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTransactionClosedHead((accounttransaction.databinding.TransactionClosedHeadBinding) object, fieldId);
            case 4 :
                return onChangePurchaseSuccessHead((accounttransaction.databinding.PurchaseSuccessHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to BR._all, a whole-object change, by setting its own bit; other
     * property ids return false and cause no rebind. Bits 0x1, 0x8 and 0x10 fall outside all masks
     * in executeBindings, so they only keep hasPendingBindings true until the pass, which ends by
     * running the included bindings.
     */
    public final boolean onChangeSuccessfulSaleHead(accounttransaction.databinding.SuccessfulSaleHeadBinding SuccessfulSaleHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTransactionDetail(app.goodsdetail.TransactionDetailsViewModel TransactionDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: when bargainLabel reports BR._all, bit 0x4 is set. In the next pass 0x4 & 0x66 is
     * non-zero but 0x4 & 0x62 and 0x4 & 0x60 are zero, so only the label is reread and labelText2
     * updated.
     */
    public final boolean onChangeObservableTitle(androidx.databinding.ObservableField<java.lang.String> ObservableTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTransactionClosedHead(accounttransaction.databinding.TransactionClosedHeadBinding TransactionClosedHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePurchaseSuccessHead(accounttransaction.databinding.PurchaseSuccessHeadBinding PurchaseSuccessHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock first, so any change arriving during the
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel state = mState;
        // Every local starts as null or 0 and keeps that value when the view model, bargainDialog
        // or details bean is null, so views then receive null text and visibility 0, which is
        // View.VISIBLE.
        TransactionDetailsViewModel transactionDetail = null;
        TransactionDetailsBean detailsBean = null;
        ObservableField<String> observableTitle = null;
        String observableTitleValue = null;
        String nameSuffix = null;
        String icon = null;
        List<AppCornerMarkEntity> appCornerMarks = null;
        String masterName = null;
        Drawable confirmButtonBackground = null;
        int confirmButtonVisibility = 0;
        int detailsVisibility = 0;
        int actionVisibility = 0;
        String subtitleValue = null;
        String remarkValue = null;
        int remarkVisibility = 0;
        String priceValue = null;
        String quantityValue = null;
        String dateValue = null;
        Spanned statusValue = null;
        int purchaseSuccessHeadVisibility = 0;
        int scrollViewMargin = 0;
        Spanned amountValue = null;
        int amountVisibility = 0;
        int transactionClosedHeadVisibility = 0;
        String label1Value = null;
        int label1Visibility = 0;
        int label2Visibility = 0;
        String label5Value = null;
        String label7Value = null;
        String label9Value = null;
        String noteValue = null;

        // Mask 0x66 covers the view model, bargainDialog and bargainLabel bits plus the
        // full-invalidate bit; any of them means the bargainDialog reference must be fetched
        // again.
        if ((dirtyFlags & 0x66L) != 0) {
                if (state != null) {
                    transactionDetail = state.bargainDialog;
                }
                // Re-registers slot 1 on the current bargainDialog object and drops the listener
                // on any earlier one; with null, nothing is observed.
                updateRegistration(1, transactionDetail);

                // The getters are read only under mask 0x62, so a change that touched only
                // bargainLabel (0x4) skips them.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (transactionDetail != null) {
                        label1Visibility = transactionDetail.getPriceReductionVisibility();
                        purchaseSuccessHeadVisibility = transactionDetail.getSubmitVisibility();
                        statusValue = transactionDetail.getStatusText();
                        label1Value = transactionDetail.getPriceReductionText();
                        remarkVisibility = transactionDetail.getDescVisibility();
                        label9Value = transactionDetail.getPriceText();
                        noteValue = transactionDetail.getAuditText();
                        amountValue = transactionDetail.getRecoveryAmountText();
                        label7Value = transactionDetail.getDownloadCountText();
                        priceValue = transactionDetail.getRechargeText();
                        dateValue = transactionDetail.getTimeText();
                        label5Value = transactionDetail.getStatusLabel();
                        label2Visibility = transactionDetail.getCloseVisibility();
                        subtitleValue = transactionDetail.getTradeTitle();
                        remarkValue = transactionDetail.getProductDesc();
                        confirmButtonVisibility = transactionDetail.getAuditVisibility();
                        amountVisibility = transactionDetail.getRecoveryVisibility();
                        // The icon size value is reused below as a margin on the scroll view.
                        scrollViewMargin = transactionDetail.getIconSize();
                        detailsVisibility = transactionDetail.getContentVisibility();
                        quantityValue = transactionDetail.getCreatedText();
                        confirmButtonBackground = transactionDetail.getStatusBackground();
                        actionVisibility = transactionDetail.getCancelVisibility();
                        detailsBean = transactionDetail.getDetails();
                        transactionClosedHeadVisibility = transactionDetail.getReasonVisibility();
                    }

                    // Name, icon and corner marks come from the nested details bean; if getDetails
                    // returned null, they stay null.
                    if (detailsBean != null) {
                        appCornerMarks = detailsBean.getAppCornerMarks();
                        nameSuffix = detailsBean.getNameSuffix();
                        masterName = detailsBean.getMasterName();
                        icon = detailsBean.getIcon();
                    }
                }

                if (transactionDetail != null) {
                    observableTitle = transactionDetail.getBargainLabel();
                }
                // Slot 2 follows the bargainLabel field itself, so its set calls reach
                // onFieldChange case 2 and bit 0x4 without a new bargainDialog.
                updateRegistration(2, observableTitle);

                if (observableTitle != null) {
                    observableTitleValue = observableTitle.get();
                }
        }

        // View writes use the same 0x62 mask as the reads above, so only values read in this pass
        // are written.
        if ((dirtyFlags & 0x62L) != 0) {
            this.confirmButton.setBackground(confirmButtonBackground);
            this.confirmButton.setVisibility(confirmButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, nameSuffix);
            BindingAdapters.bindRoundCardImages(this.avatarImage, icon, appCornerMarks);
            this.detailsLayout.setVisibility(detailsVisibility);
            this.actionLayout.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleValue);
            TextViewBindingAdapter.setText(this.tvRemark, remarkValue);
            this.tvRemark.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, priceValue);
            TextViewBindingAdapter.setText(this.tvQuantity, quantityValue);
            TextViewBindingAdapter.setText(this.tvDate, dateValue);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
            // The included head roots are shown or hidden from getSubmitVisibility and
            // getReasonVisibility, in the same pass as the other views.
            this.headerBinding.getRoot().setVisibility(purchaseSuccessHeadVisibility);
            // The getIconSize value is passed as the only non-null margin argument; the null
            // arguments are passed to BindingAdapters.setMargins as they are.
            BindingAdapters.setMargins(this.scrollView, null, null, scrollViewMargin, null);
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            this.amountText.setVisibility(amountVisibility);
            this.footerBinding.getRoot().setVisibility(transactionClosedHeadVisibility);
            TextViewBindingAdapter.setText(this.labelText1, label1Value);
            this.labelText1.setVisibility(label1Visibility);
            this.labelText2.setVisibility(label2Visibility);
            TextViewBindingAdapter.setText(this.labelText5, label5Value);
            TextViewBindingAdapter.setText(this.labelText7, label7Value);
            TextViewBindingAdapter.setText(this.labelText8, masterName);
            TextViewBindingAdapter.setText(this.labelText9, label9Value);
            TextViewBindingAdapter.setText(this.noteText, noteValue);
        }
        // The view model reaches the included bindings only on bit 0x20 or 0x40, so changes inside
        // bargainDialog alone do not resend it.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerBinding.setState(state);
            this.contentBinding.setViewModel(state);
            this.footerBinding.setViewModel(state);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // labelText2 gets its text from bargainLabel, while its visibility comes from
            // getCloseVisibility in the block above.
            TextViewBindingAdapter.setText(this.labelText2, observableTitleValue);
        }
        // Running the included bindings last lets them bind the view model they were just given in
        // this same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): viewModel.bargainDialog
        flag 2 (0x4L): viewModel.bargainDialog.bargainLabel
        flag 3 (0x8L): footerBinding
        flag 4 (0x10L): headerBinding
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag mapping end*/
}
