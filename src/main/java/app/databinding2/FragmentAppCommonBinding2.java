/*
 * Concrete binding for the app common fragment layout: a RelativeLayout root with a
 * SmartRefreshLayout and a RecyclerView, plus one AppCommonVM variable. mapBindings fills a
 * three-slot array from the static id table. The array constructor passes the recycler view (slot
 * 2) before the refresh layout (slot 1) to match FragmentAppCommonBinding. setVariable routes the
 * BindingVariables.viewModel id to setViewModel, which only stores the model; executeBindings
 * clears the dirty flags and reads nothing from it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.activitycenter.AppCommonVM;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;

import com.torvenix.pellanix.appcenter.R;

public class FragmentAppCommonBinding2 extends FragmentAppCommonBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.app_common_refreshLayout, 1);
        sViewsWithIds.put(R.id.app_common_recyclerview, 2);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentAppCommonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAppCommonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 2 rather than 1 here; any non-zero value keeps hasPendingBindings true
                // until executeBindings resets it to 0.
                mDirtyFlags = 2L;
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
        // Any other id leaves the model unchanged and returns false, so the caller learns the
        // variable is not part of this layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AppCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppCommonVM ViewModel) {
        // Stores the reference only; it neither marks flags nor requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
