/*
 * Wires the trumpet picker dialog's list and three text views into its binding base. One walk of
 * the layout fills a five-slot array. The constructor casts slots 1 to 4 in the base's parameter
 * order and keeps slot 0, the root. A single dirty bit shows whether a rebind is pending;
 * executeBindings resets it and sets no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

/**
 * Binds dialog_select_trumpet for SelectTrumpetDialogBinding: the views it names, in the order of the base constructor.
 */
public class SelectTrumpetDialogBindingImpl extends SelectTrumpetDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list sits in slot 1, then title, count and empty text in 2, 3 and 4; the constructor
        // reads the same indexes. The root uses slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * -1 counts as dirty until the constructor's invalidateAll sets the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SelectTrumpetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SelectTrumpetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types and order must follow the base constructor. The list is cast to
        // MaxHeightRecyclerView, so the layout must use that class there, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (MaxHeightRecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that its slot is read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flag against executeBindings clearing it at the same time.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been asked for and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused; this binding has none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work a rebind does is marking the binding clean.
            mDirtyFlags = 0;
        }
    }
}
