/*
 * Concrete binding for the app update layout: it finds the nineteen id-bearing views under a
 * ConstraintLayout root and hands them to the ActivityUpdateSharingAppBinding constructor. The
 * static id table decides which array slot each view lands in, and the array constructor passes
 * those slots on in the superclass's parameter order. The only state here is one dirty-flag word
 * guarded by this object's lock. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class AppUpdateBindingImpl extends ActivityUpdateSharingAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // R.id.action_bar lands in bindings[1] and R.id.linear_loading in bindings[19].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_update_hint, 2);
        sViewsWithIds.put(R.id.iv_update_icon, 3);
        sViewsWithIds.put(R.id.tv_update_app_name, 4);
        sViewsWithIds.put(R.id.tv_edit_app, 5);
        sViewsWithIds.put(R.id.tv_current_version, 6);
        sViewsWithIds.put(R.id.tv_current_size, 7);
        sViewsWithIds.put(R.id.tv_update_version, 8);
        sViewsWithIds.put(R.id.tv_update_size, 9);
        sViewsWithIds.put(R.id.fl_add_container, 10);
        sViewsWithIds.put(R.id.tv_update_add, 11);
        sViewsWithIds.put(R.id.app_update_state, 12);
        sViewsWithIds.put(R.id.pgb_update, 13);
        sViewsWithIds.put(R.id.tv_update_progress, 14);
        sViewsWithIds.put(R.id.tv_edit_content_title, 15);
        sViewsWithIds.put(R.id.et_edit_content, 16);
        sViewsWithIds.put(R.id.cb_update_agreement, 17);
        sViewsWithIds.put(R.id.tv_update_agreement, 18);
        sViewsWithIds.put(R.id.linear_loading, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 20 slots, the root plus the nineteen mapped ids, and fills them from the
        // hierarchy under root before delegating to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public AppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[12] goes second and bindings[19] goes seventh among the views. A slot holding a
        // view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout itself; its tag is cleared before setRootTag
        // associates the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the dirty word drops from all ones to 0x1 and
        // a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever bits were set before are replaced by bit 0
                // alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending: true with 0x1 after construction or
            // invalidateAll, false with 0 once executeBindings has run.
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
        // Returns false for every field change, so no observed field ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the lock and writes to no view, so a rebind just marks
            // the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
