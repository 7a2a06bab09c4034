/*
 * Concrete binding for the edit-sharing-info screen that finds its views once and hands them to
 * ActivityEditSharingInfoBinding. The public constructor lets mapBindings fill an eight-slot array
 * from the id-to-slot table built in the static block. The second constructor then casts each slot
 * into the matching superclass field. The layout binds no variables, so the dirty-flag methods
 * only track whether a rebind is pending: invalidateAll sets the flag, requestRebind schedules the
 * rebind and executeBindings clears the flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ActivityEditSharingInfoBinding2 extends ActivityEditSharingInfoBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.iv_edit_icon, 3);
        sViewsWithIds.put(R.id.et_app_name, 4);
        sViewsWithIds.put(R.id.et_modification_characteristics, 5);
        sViewsWithIds.put(R.id.et_introduction_game, 6);
        sViewsWithIds.put(R.id.share_photoPicker, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityEditSharingInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 8 is one more than the highest slot in sViewsWithIds (7); slot 0 is left for
        // the root layout, which no id maps to.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    public ActivityEditSharingInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: for example slot 6
        // (et_introduction_game) is passed before slot 5, so any reordering here must match that
        // constructor.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for binding lookup, now that mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
