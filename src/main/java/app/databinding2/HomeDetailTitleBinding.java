/*
 * A concrete binding for a title, indicator, divider and pager layout. It locates four views by id
 * and passes them to the CommonIndicatorBinding constructor. The static table maps each view id to
 * a slot in the array that ViewDataBinding.mapBindings fills, and the second constructor casts
 * those slots. There are no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeDetailTitleBinding extends CommonIndicatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. Slot 0 is left for the root, which is
        // why the four ids use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_detail_title, 1);
        sViewsWithIds.put(R.id.mi_magicIndicator, 2);
        sViewsWithIds.put(R.id.line_bottom, 3);
        sViewsWithIds.put(R.id.vp_fragmentContainer, 4);
    }

    @NonNull
    public final LinearLayout mRootLayout;
    public long mDirtyFlags = -1;

    public HomeDetailTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four mapped views. A new id in sViewsWithIds needs this
        // count raised and a matching cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HomeDetailTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the parent's parameters, not the slot numbers. For
        // example, the view with R.id.line_bottom sits in slot 3 but is passed second. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (View) bindings[3]
                , (MagicIndicator) bindings[2]
                , (ViewPager) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // This clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so that DataBindingUtil.getBinding can return it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first executeBindings. Until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the only pending state there is. mDirtyFlags starts at
            // -1, and this constructor call sets it to 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is read under the same lock as the writes in invalidateAll and
            // executeBindings, so a caller on another thread sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flags, because there are no expressions to evaluate.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
