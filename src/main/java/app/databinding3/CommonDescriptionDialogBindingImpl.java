/*
 * Concrete binding for the update-description dialog layout: it finds fifteen views plus the
 * ConstraintLayout root once and passes them to the parent's fields. The first constructor calls
 * mapBindings with a 16-slot array. Slot 0 receives the root, and each id in sViewsWithIds
 * receives the slot number it is paired with. The second constructor then casts each slot to its
 * view type. The layout has no variables, so the only state is one dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonDescriptionDialogBindingImpl extends CommonDescriptionDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow no field order, so the constructor below picks the slots one by one.
        // For example, tv_version_title at 1 feeds tvVersionTitle, pb_progressBar at 13 feeds
        // progressBar, and tv_close at 15 feeds tvClose.
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_version_title, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_update_subtitle, 2);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.version, 3);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_updated_version, 4);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_update_introduction, 5);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_update_content, 6);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.mod_update_hint, 7);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.linear_update, 8);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_next_time, 9);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_update_immediately, 10);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_stronger_update, 11);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.rl_update, 12);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.pb_progressBar, 13);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_update_speed, 14);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_close, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommonDescriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen ids above plus the root. Adding an id to sViewsWithIds needs this size
        // raised, or its slot would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CommonDescriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters, not slot order: linearUpdate
        // is slot 8, modUpdateHint 7, progressBar 13, and so on down to version at slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the root, so the root view is what setTag and setRootTag act on.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
