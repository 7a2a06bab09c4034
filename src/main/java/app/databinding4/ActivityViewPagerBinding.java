/*
 * Binds a tabbed screen whose title TextView follows the tipText LiveData of a MyAssetsViewModel.
 * setVariable or setAssets stores the model and marks it dirty. executeBindings then reads
 * tipText, registers it as observed local field 0 and writes its current value into tvTitle. When
 * that LiveData changes, onFieldChange routes the change to onTitleChanged, which sets a dirty bit
 * so the next pass reads the value again. Three bits in mDirtyFlags record which inputs changed,
 * and a single mask test covers all of them.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import usercenter.vm.MyAssetsViewModel;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityViewPagerBinding extends ActivityTabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are found by id and slot 0 is the root. Slot 1, the title, is absent from
        // this table, so mapBindings fills it from the view's binding tag.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed slot, which is used for tipText.
        super(bindingComponent, root, 1
            , (BamenActionBar) bindings[2]
            , (TextView) bindings[1]
            , (MagicIndicator) bindings[3]
            , (ViewPager) bindings[4]
            );
        // Clears the tag that mapBindings used to locate the title view.
        this.tvTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. executeBindings tests the mask 0x7, so this bit alone
                // forces the title to be rewritten.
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that
        // this binding ignored it.
        if (BR.viewModel == variableId) {
            setAssets((MyAssetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssets(@Nullable MyAssetsViewModel ViewModel) {
        this.mAssets = ViewModel;
        synchronized(this) {
            // ORs in 0x2 instead of replacing the flags, so a bit already set by a pending title
            // change survives until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later instead of running it now, so several setters called
        // in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<Spanned> ViewModelTipText, int fieldId) {
        // Only a change to the whole value (BR._all) marks the title dirty and returns true, which
        // makes the base class request a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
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
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned ViewModelTipTextGetValue = null;
        MyAssetsViewModel ViewModel = this.mAssets;
        LiveData<Spanned> ViewModelTipText = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.tipText
                    ViewModelTipText = ViewModel.tipText;
                }
                // Runs even when tipText is null, which drops the observer from any LiveData held
                // earlier in slot 0. For example, setting the model to null unregisters the old
                // tipText, and the title is then set to null.
                updateLiveDataRegistration(0, ViewModelTipText);


                if (ViewModelTipText != null) {
                    // read ViewModel.tipText.getValue()
                    ViewModelTipTextGetValue = ViewModelTipText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ViewModelTipTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.tipText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
