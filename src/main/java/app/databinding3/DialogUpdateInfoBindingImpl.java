/*
 * Concrete binding that supplies the update-info dialog base class with its fourteen views. A
 * static table assigns each view id a slot, and the library fills a fifteen-slot array from the
 * inflated tree, with the root in slot 0. The constructor then passes the slots to the parent in
 * the parent's own parameter order. No variables or observed fields exist, so the dirty-flag
 * methods only record whether a rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUpdateInfoBindingImpl extends FragmentDialogUpdateInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 14 follow the order of the ids in this table, not the order of the
        // parent's constructor parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_new_edition, 1);
        sViewsWithIds.put(R.id.tv_app_version_code, 2);
        sViewsWithIds.put(R.id.tv_app_size, 3);
        sViewsWithIds.put(R.id.tv_fragment_update_updateInfo, 4);
        sViewsWithIds.put(R.id.linear_update, 5);
        sViewsWithIds.put(R.id.tv_next_time, 6);
        sViewsWithIds.put(R.id.tv_update_immediately, 7);
        sViewsWithIds.put(R.id.tv_stronger_update, 8);
        sViewsWithIds.put(R.id.iv_fragment_update_rl, 9);
        sViewsWithIds.put(R.id.pb_progressButton_progressBar, 10);
        sViewsWithIds.put(R.id.tv_fragment_update_update, 11);
        sViewsWithIds.put(R.id.tv_download_finish, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.iv_fragment_update_icon, 14);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public DialogUpdateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root at index 0 and the fourteen mapped views at indices 1 to
        // 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DialogUpdateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its own slot: ivClose is slot 13 and updateIcon is slot 14, while
        // appSizeText is slot 3 and appVersionCodeText is slot 2. Reordering the table therefore
        // requires updating these indices.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root relative layout's tag so setRootTag can record this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. invalidateAll sets it
        // to 0x1 and requests a rebind.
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
        // The lock makes this check see the value written by invalidateAll or executeBindings,
        // even when another thread wrote it.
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
        // Clearing to zero is the whole binding step, since no view takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
