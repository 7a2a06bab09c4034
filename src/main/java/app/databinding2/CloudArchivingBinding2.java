/*
 * Wraps an inflated cloud-archive card of four views for CloudArchivingBinding: the root
 * ConstraintLayout and three TextViews. The short constructor builds the view array and passes it
 * on. The array constructor gives every view, root included, to the superclass, then marks the
 * binding dirty. mDirtyFlags, guarded by the object's lock, is the only state, and executeBindings
 * just resets it.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class CloudArchivingBinding2 extends CloudArchivingBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3 hold the title, content and look text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_cloud_archiving_title, 1);
        sViewsWithIds.put(R.id.tv_cloud_archiving_content, 2);
        sViewsWithIds.put(R.id.tv_cloud_archiving_look, 3);
    }

    public CloudArchivingBinding2(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // The length 4 is the root plus the three ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CloudArchivingBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root in bindings[0] goes to the superclass together with the text views, so this
        // class declares no view field of its own.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // rootLayout is the inherited field. Its tag is cleared before setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 flags a full rebind, and requestRebind schedules the pass that runs
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // Ignores its arguments and returns true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so resetting the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
