/*
 * Maps eleven views out of a LinearLayout root into the base binding's fields: an action bar, a
 * button, an edit text, a RecyclerView, five SwitchCompat toggles and two text views. There are no
 * variables and no observed fields. Binding therefore comes down to invalidateAll setting
 * mDirtyFlags to 0x1 and executeBindings clearing it, while hasPendingBindings reports whether any
 * bit is still set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for activity_developer. It only maps the views; the screen wires them.
 */
public class DebugSettingsBinding extends DebugSettingsBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.switch_first, 5);
        sViewsWithIds.put(R.id.switch_second, 6);
        sViewsWithIds.put(R.id.switch_third, 7);
        sViewsWithIds.put(R.id.switch_fourth, 8);
        sViewsWithIds.put(R.id.switch_fifth, 9);
        sViewsWithIds.put(R.id.text_first, 10);
        sViewsWithIds.put(R.id.text_second, 11);
    }

    /**
     * Set to all ones at creation, which hasPendingBindings reads as pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DebugSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for each id in sViewsWithIds, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five SwitchCompat slots run from 5 to 9. Reordering their ids in sViewsWithIds would
        // hand the base the wrong switch in each field without any cast failing.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Frees the root's layout tag so setRootTag can attach this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any earlier bits are replaced by the one full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout has no variables, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
