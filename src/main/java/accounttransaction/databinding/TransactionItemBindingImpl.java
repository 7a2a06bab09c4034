/*
 * Shows viewModel.bargainDialog.reasonText in titleText and keeps it current by observing the
 * bargainDialog object. setViewModel, a whole-object change from bargainDialog and invalidateAll
 * each set a bit in mDirtyFlags. executeBindings then re-reads the whole chain and sets the text,
 * and a null viewModel, bargainDialog or reasonText all give null text.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import app.goodsdetail.TransactionDetailsViewModel;
import accounttransaction.viewmodel.TransactionDetailViewModel;

public class TransactionItemBindingImpl extends TransactionClosedHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views: mapBindings finds the root and titleText through their
        // binding tags alone, filling a 2-slot array.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public TransactionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }
    public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives slot 0 to bargainDialog, matching updateRegistration(0, …) and
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x7, so the next executeBindings reads bargainDialog from
            // the new model and moves the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TransactionDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TransactionDetailsViewModel Item, int fieldId) {
        // A notification for a single property id returns false. reasonText changes therefore
        // reach the view only when bargainDialog reports a whole-object change.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel viewModel = this.mViewModel;
            String androidxDatabindingViewDataBindingSafeUnboxItemBargainDialogReasonText = null;
            TransactionDetailsViewModel itemBargainDialog = null;

        // Each bit (0x1, 0x2, 0x4) lies within 0x7, so any pending change rereads the chain.
        // Example: bargainDialog sends BR.all, which sets 0x1, so reasonText is read again and
        // written to titleText.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bargainDialog
                    itemBargainDialog = viewModel.bargainDialog;
                }
                // A null bargainDialog drops the previous registration, so an object the model no
                // longer references stops driving this view.
                updateRegistration(0, itemBargainDialog);

                if (itemBargainDialog != null) {
                    // read viewModel.bargainDialog.reasonText
                    androidxDatabindingViewDataBindingSafeUnboxItemBargainDialogReasonText = itemBargainDialog.reasonText;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxItemBargainDialogReasonText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bargainDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
