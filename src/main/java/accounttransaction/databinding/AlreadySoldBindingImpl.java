/*
 * Pushes two LiveData<String> values from AlreadySoldViewModel into tvPrimary and tvSecondary.
 * Every change is recorded as a bit in mDirtyFlags under the object lock: setViewModel,
 * invalidateAll and the LiveData callbacks routed through onFieldChange set bits and ask for a
 * rebind. executeBindings later takes and clears all flags in one step and updates only the
 * TextViews whose masks match. Observable slot 0 holds the LiveData from getChildCountText and
 * slot 1 the one from getIncomeText; both are re-registered whenever their path is dirty.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accounttransaction.viewmodel.AlreadySoldViewModel;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.BR;

public class AlreadySoldBindingImpl extends AlreadySoldBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without binding expressions to their slots in the bindings array:
        // refreshLayout to 3, recyclerView to 4; slots 0 to 2 hold the root and the two TextViews,
        // as the second constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Bits: 0x1 title LiveData changed, 0x2 subtitle LiveData changed, 0x4 view model replaced,
     * 0x8 full invalidation. Starting at -1 sets every bit, so hasPendingBindings is true before
     * the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public AlreadySoldBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the bindings array size, one more than the highest slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AlreadySoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange; note slot 2 becomes
        // tvPrimary and slot 1 tvSecondary.
        super(bindingComponent, root, 2, (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tags have served mapBindings in locating these views and are cleared.
        this.rootLayout.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough because both path masks, 0xd and 0xe, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((AlreadySoldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlreadySoldViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new model (or null) re-reads and re-registers
            // both LiveData and rewrites both TextViews.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index passed to updateLiveDataRegistration in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all counts; returning true tells the base class the binding is dirty, any other
        // fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one lock means a change arriving while views update sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        AlreadySoldViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTitle = null;
        LiveData<java.lang.String> viewModelSubtitle = null;

        // 0xf covers all four bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1: the title path runs on invalidation, a new model or a title
            // change. Example: only the subtitle fires, flags are 0x2, 0x2 & 0xd is 0, so
            // tvPrimary is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getChildCountText();
                }
                // Replaces the observer in slot 0 with one on the current LiveData; with no model
                // the value is null and the slot is cleared.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2, so a title-only change (0x1) skips this path.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getIncomeText();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or a LiveData holding no value the text is set to null.
            TextViewBindingAdapter.setText(this.tvPrimary, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvSecondary, viewModelSubtitleGetValue);
        }
    }

}
