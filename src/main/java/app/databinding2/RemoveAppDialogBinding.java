/*
 * Binds a dialog layout whose LinearLayout root holds a close view and two text views, and passes
 * those views to the superclass. mapBindings fills a four-slot array, and the array constructor
 * casts each slot. It then calls invalidateAll, which marks the binding dirty and requests a
 * rebind. There is no variable or observed field, so executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class RemoveAppDialogBinding extends AppRemoveDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.dialog_close, 1);
        viewIdMap.put(R.id.tv_remove_app, 2);
        viewIdMap.put(R.id.tv_cancel, 3);
    }

    public RemoveAppDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public RemoveAppDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes in as a plain View, and slots 3 and 2 are passed in that order. This matches
        // the superclass parameters, not the id order above.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports every variable id as handled without storing the value, since the layout
        // declares none.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
