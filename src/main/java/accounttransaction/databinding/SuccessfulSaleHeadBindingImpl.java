/*
 * Fills the four sale text views from the bargainDialog object of a TransactionDetailViewModel.
 * setViewModel and change notifications from the bargainDialog set bits in dirtyFlags and ask for
 * a rebind. executeBindings snapshots and clears the bits, points slot 0 at the current
 * bargainDialog, and writes all four texts whenever any bit is set. Bit 0x1 is the bargainDialog,
 * 0x2 the view model, and 0x4 the full refresh from invalidateAll.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import accounttransaction.viewmodel.TransactionDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.TransactionDetailsViewModel;

public class SuccessfulSaleHeadBindingImpl extends SuccessfulSaleHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1L;

    public SuccessfulSaleHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 views: the root at index 0 and the four texts at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SuccessfulSaleHeadBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Local field count 1 matches the single slot used for the bargainDialog. The base order
        // title, price, status, time takes mapped indices 4, 2, 1, 3.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.saleTitle.setTag(null);
        this.salePrice.setTag(null);
        this.saleStatus.setTag(null);
        this.saleTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidate rewrites every text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so only the local flags decide.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the bargainDialog registered in executeBindings, which is typed
                // TransactionDetailsViewModel.
                return onChangeViewModel((TransactionDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TransactionDetailsViewModel ViewModel, int fieldId) {
        // Only whole-object notifications mark 0x1; a notification for a single property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel ViewModel) {
        // The view model itself is not observed; assigning a new bargainDialog to the same view
        // model shows only after a later rebind, while notifications from the current
        // bargainDialog arrive through slot 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are swapped out under the lock so notifications arriving mid-bind are kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBargainDialogOrderNumber = null;
        TransactionDetailsViewModel viewModelBargainDialog = null;
        TransactionDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelBargainDialogServiceChargeText = null;
        java.lang.String viewModelBargainDialogCreatedAt = null;
        java.lang.String viewModelBargainDialogRealAmountText = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // read ViewModel.bargainDialog
            if (viewModel != null) {
                viewModelBargainDialog = viewModel.bargainDialog;
            }
            // Called even with null so slot 0 tracks only the current bargainDialog and drops a
            // previous one.
            updateRegistration(0, viewModelBargainDialog);


            if (viewModelBargainDialog != null) {
                // read ViewModel.bargainDialog.serviceChargeText
                viewModelBargainDialogServiceChargeText = viewModelBargainDialog.serviceChargeText;
                // read ViewModel.bargainDialog.orderNumber
                viewModelBargainDialogOrderNumber = viewModelBargainDialog.orderNumber;
                // read ViewModel.bargainDialog.createdAt
                viewModelBargainDialogCreatedAt = viewModelBargainDialog.createdAt;
                // read ViewModel.bargainDialog.realAmountText
                viewModelBargainDialogRealAmountText = viewModelBargainDialog.realAmountText;
            }
        }
        // Uses the same 0x7 mask as the read block, so the texts are written exactly when they
        // were read; with no view model or no bargainDialog, all four receive null.
        if ((dirtyFlags & 0x7L) != 0) {
            // saleTitle gets realAmountText, salePrice the order number, saleStatus the creation
            // time and saleTime the service charge text.
            TextViewBindingAdapter.setText(this.saleTitle, viewModelBargainDialogRealAmountText);
            TextViewBindingAdapter.setText(this.salePrice, viewModelBargainDialogOrderNumber);
            TextViewBindingAdapter.setText(this.saleStatus, viewModelBargainDialogCreatedAt);
            TextViewBindingAdapter.setText(this.saleTime, viewModelBargainDialogServiceChargeText);
        }
    }
}
