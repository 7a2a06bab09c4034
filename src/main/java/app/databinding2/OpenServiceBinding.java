/*
 * Wraps an open-service screen for ActivityOpenServiceBinding: a LinearLayout root with an action
 * bar, a MagicIndicator and a ViewPager. The short constructor maps the four views by id into an
 * array. The array constructor passes the three children to the superclass, keeps the root in
 * rootLayout and requests a rebind. All binding state is the single flag in mDirtyFlags, which is
 * read and written under the object's lock.
 */
package app.databinding2;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class OpenServiceBinding extends ActivityOpenServiceBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title view takes slot 1, the indicator slot 2 and the pager slot 3.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.magic_indicator_open_service, 2);
        sViewsWithIds.put(R.id.vp_open_service, 3);
    }

    // views
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout rootLayout;

    public OpenServiceBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // Four slots: index 0 for the root plus the three ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OpenServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass order is indicator, title bar and pager, which is slots 2, 1 and 3.
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then links the binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. It marks the whole binding for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
            // Every id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field observation is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
