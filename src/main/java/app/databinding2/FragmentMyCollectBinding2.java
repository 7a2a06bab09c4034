/*
 * Concrete binding for the my-collect fragment. Its RelativeLayout root holds a RadioGroup of
 * three sort options, a SmartRefreshLayout around a RecyclerView, and an edit bar with cancel and
 * batch-remove text views. mapBindings fills a ten-slot array from the id table in the static
 * block, and the array constructor casts each slot into a FragmentMyCollectBinding field. No
 * variables are bound, so the dirty-flag methods only record and clear a pending rebind.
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

public class FragmentMyCollectBinding2 extends FragmentMyCollectBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // The radio group and its buttons take slots 1 to 4, the refresh layout and list 5 and 6,
        // and the edit bar and its two actions 7 to 9.
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.radio_default, 2);
        sViewsWithIds.put(R.id.radio_score, 3);
        sViewsWithIds.put(R.id.radio_duration, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.linear_edit, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_batch_remove, 9);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentMyCollectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMyCollectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor sets this order: the first argument is slot 7 (linear_edit),
        // and the radio controls go as 2, 4, 1, 3. RadioButton and RadioGroup are different types,
        // so swapping a button slot with the group slot fails with ClassCastException, while
        // swapping two RadioButton slots does not.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind; executeBindings answers it by clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            return variableSet;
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
