/*
 * Concrete binding for activity_loading that locates its eleven views in one mapBindings pass and
 * hands them to ActivityLoadingBinding. The layout binds no expressions, so the dirty-flag cycle
 * only records whether a rebind is pending. invalidateAll marks it and calls requestRebind, and
 * executeBindings clears the flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoadingBindingImpl extends ActivityLoadingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_adv_bottom, 1);
        sViewsWithIds.put(R.id.splash_container, 2);
        sViewsWithIds.put(R.id.iv_adv_open, 3);
        sViewsWithIds.put(R.id.linear_time, 4);
        sViewsWithIds.put(R.id.adv_open_time_tv, 5);
        sViewsWithIds.put(R.id.iv_bottom_logo, 6);
        sViewsWithIds.put(R.id.layout_adv_center, 7);
        sViewsWithIds.put(R.id.iv_center_logo, 8);
        sViewsWithIds.put(R.id.tv_copyright, 9);
        sViewsWithIds.put(R.id.tv_filing_number, 10);
    }

    public ActivityLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root slot plus the ten id slots above; a size smaller than
        // the highest slot plus one would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; the casts follow the slot table, for example slot 5
        // (adv_open_time_tv) becomes advOpenTimeTv and slot 0, the root, becomes grayRootLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on the root view so it can be looked up from that view later.
        this.grayRootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending, and 1 is the only flag this class
                // sets.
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
        boolean variableSet = true;
            // No variable is stored, and the call reports true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind.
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
