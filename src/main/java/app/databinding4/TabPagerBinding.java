/*
 * Binds a layout made of an action bar, a tab indicator and a view pager, with no binding
 * variables. The constructor finds the three views by id and gives them to the parent class in
 * slot order 1, 2, 3. Every rebind pass, including the one that invalidateAll schedules, only
 * clears mDirtyFlags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;

public class TabPagerBinding extends RevenueExpenditureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // dirty flags
    public long mDirtyFlags = -1L;

    public TabPagerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) objects[1]
                , (net.lucode.hackware.magicindicator.MagicIndicator) objects[2]
                , (androidx.viewpager.widget.ViewPager) objects[3]);
        this.rootLayout = (LinearLayoutCompat) objects[0];
        // Clears the tag that mapBindings used to find the root; the views found only by id keep
        // their tags.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks a pending full refresh, which hasPendingBindings reports until
            // executeBindings runs.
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
            // Accepts any id without storing anything.
            return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing reads the flags, so the pass is only the reset.
            this.mDirtyFlags = 0;
        }
    }

}
