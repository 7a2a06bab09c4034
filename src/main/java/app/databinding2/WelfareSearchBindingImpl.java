/*
 * Concrete binding for the app search fragment layout: it finds five id-bearing views under a
 * RelativeLayout root and passes them to FragmentAppSearchBinding. Unlike the variable-free
 * bindings, it accepts one variable, the AppSearchVM stored as the inherited mModel. setVariable
 * routes BindingVariables.viewModel to setModel and rejects every other id. A dirty-flag word
 * under this object's lock is set to 0x2 by invalidateAll, cleared by executeBindings and tested
 * by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import app.binding.BindingVariables;
import appcenter.vm.search.AppSearchVM;

public class WelfareSearchBindingImpl extends FragmentAppSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 go to the refresh layout, the search list and the three newbie-expiry
        // views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rv_search, 2);
        sViewsWithIds.put(R.id.rl_welfare_newbie_expire, 3);
        sViewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 4);
        sViewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 5);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public WelfareSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WelfareSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: bindings[4], the expiry icon, is the first
        // view argument, and bindings[5], the expiry time text, is the last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The RelativeLayout root has its tag cleared, and then setRootTag links it to this
        // binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout's invalidate value is 0x2 rather than 0x1, and it replaces any
                // earlier bits.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; the result tells the caller whether this binding used
        // the variable.
        if (BindingVariables.viewModel == variableId) {
            // Casts without a check, so a non-AppSearchVM value throws ClassCastException.
            setModel((AppSearchVM) variable);
        }
        else {
            // Any other variable id leaves mModel untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AppSearchVM ViewModel) {
        // Only stores the reference, which may be null; it sets no dirty bit and requests no
        // rebind.
        this.mModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change on the model marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock; mModel is not read here and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
