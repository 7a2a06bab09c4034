/*
 * Binds the single-game application layout for a layout that declares no variables. Its root
 * FrameLayout is passed to the superclass along with a button, an image, a recycler and four text
 * views that are found by id. The dirty flag only drives an empty rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public class SingleGameApplicationBinding2 extends SingleGameApplicationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, so ids start at 1 and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rebate_app_name, 1);
        sViewsWithIds.put(R.id.tv_batch_submission, 2);
        sViewsWithIds.put(R.id.rv_rebate, 3);
        sViewsWithIds.put(R.id.img_parent_layout, 4);
        sViewsWithIds.put(R.id.selected_game, 5);
        sViewsWithIds.put(R.id.tv_select_count, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }

    public long mDirtyFlags = -1L;

    public SingleGameApplicationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SingleGameApplicationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root view, is passed as the FrameLayout argument, and the 0 means there
        // are no observed local fields.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (FrameLayout) bindings[0]
                , (BmRoundCardImageView) bindings[4]
                , (MaxHeightRecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        // Clears the tag on content once mapping has read it, before setRootTag attaches this
        // binding to root.
        content.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id counts as set, and nothing is kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
