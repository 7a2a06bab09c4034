/*
 * Binds a layout of an image view, four text views and a progress button under a ConstraintLayout
 * root, which mapBindings gathers into seven slots. It keeps no root field of its own: slot 0 goes
 * to the superclass as contentLayout, and the constructor then reads it back. Rebind state is the
 * mDirtyFlags cycle: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.download.view.BmProgressButton;

public class CommentDetailsAppBinding2 extends CommentDetailsAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are their slots, 1 to 6. Slot 6, the progress button, is
        // passed second to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_detail_appIcon, 1);
        sViewsWithIds.put(R.id.comment_detail_appName, 2);
        sViewsWithIds.put(R.id.comment_detail_appLable, 3);
        sViewsWithIds.put(R.id.comment_detail_appPepole, 4);
        sViewsWithIds.put(R.id.comment_detail_appSize, 5);
        sViewsWithIds.put(R.id.comment_detail_appDown, 6);
    }

    public CommentDetailsAppBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0 and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommentDetailsAppBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (BmProgressButton) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // contentLayout holds slot 0, so this clears the root's tag before setRootTag marks the
        // root with this binding.
        contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag and writes nothing to the views. After this,
            // hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags, all set until the first binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
