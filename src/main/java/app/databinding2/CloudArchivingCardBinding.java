/*
 * Wraps the same four-view cloud-archive card (a ConstraintLayout root and title, content and look
 * TextViews) for IncludeAppDetailCloudArchivingBinding. The two-argument constructor maps the
 * views into a four-slot array and delegates to the three-argument one. That constructor passes
 * every view upward, tags the root and requests a first rebind. The lock-guarded mDirtyFlags is
 * the only state the override methods share.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class CloudArchivingCardBinding extends IncludeAppDetailCloudArchivingBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each view id is assigned the array slot its view is stored in, and slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.tv_cloud_archiving_title, 1);
        sViewsWithIds.put(R.id.tv_cloud_archiving_content, 2);
        sViewsWithIds.put(R.id.tv_cloud_archiving_look, 3);
    }

    public CloudArchivingCardBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // Four slots: index 0 for the root, then indexes 1 to 3 from the table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CloudArchivingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observable fields, then the root and the three text views in slot order 0 to 3.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tag on the inherited root field, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the one bit that means rebind everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has reset the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // No variable is stored, yet true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting under the lock is the entire pass, since no view values are computed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
