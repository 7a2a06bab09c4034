/*
 * Shows three LiveData strings of a PurchasedTrumpetViewModel: recordText in titleView,
 * expensesText in titleText and childUserCount in countText. executeBindings reads each LiveData,
 * registers it under local ids 0, 1 and 2, and sets the matching text. When a LiveData changes,
 * onFieldChange marks that id's bit in dirtyFlags, so the next pass refreshes only that one view.
 * Bits 0x1, 0x2 and 0x4 belong to the three LiveData, 0x8 to the view model set through
 * setViewData and 0x10 to invalidateAll; the last two refresh all three views.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import accounttransaction.viewmodel.PurchasedTrumpetViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeTreasureListBinding extends FragmentPurchasedTrumpetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 and 5 hold the id-only refresh layout and list; slots 0 to 3 are the root and the
     * three tagged text views, 6 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Becomes 0x10 once the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView titleView;

    public TakeTreasureListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TakeTreasureListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 3 is the number of LiveData registered in executeBindings.
        super(
                bindingComponent,
                root,
                3,
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewData((accounttransaction.viewmodel.PurchasedTrumpetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable PurchasedTrumpetViewModel viewData) {
        this.viewData = viewData;
        synchronized(this) {
            dirtyFlags |= 0x8L;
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
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Any fieldId other than BR._all is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<String> ViewModelRecordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelChildUserCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock, so a LiveData change during this
        // pass sets a new bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> ViewModelTitle = null;
        java.lang.String ViewModelSecondaryTextGet = null;
        PurchasedTrumpetViewModel viewData = this.viewData;
        LiveData<String> ViewModelSecondaryText = null;
        java.lang.String ViewModelTitleGet = null;
        java.lang.String ViewModelSubtitleGet = null;
        LiveData<String> ViewModelSubtitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewData != null) {
                        // read viewData.recordText
                        ViewModelTitle = viewData.recordText;
                    }
                    // Passing null when the model is missing drops the observer on the previous
                    // LiveData; observers deliver changes only while a lifecycle owner is set on
                    // this binding.
                    updateLiveDataRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewData.recordText.getValue()
                        ViewModelTitleGet = ViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewData != null) {
                        // read viewData.expensesText
                        ViewModelSecondaryText = viewData.expensesText;
                    }
                    updateLiveDataRegistration(1, ViewModelSecondaryText);


                    if (ViewModelSecondaryText != null) {
                        // read viewData.expensesText.getValue()
                        ViewModelSecondaryTextGet = ViewModelSecondaryText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewData != null) {
                        // read viewData.childUserCount
                        ViewModelSubtitle = viewData.childUserCount;
                    }
                    updateLiveDataRegistration(2, ViewModelSubtitle);


                    if (ViewModelSubtitle != null) {
                        // read viewData.childUserCount.getValue()
                        ViewModelSubtitleGet = ViewModelSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.countText, ViewModelSubtitleGet);
        }
    }
}
