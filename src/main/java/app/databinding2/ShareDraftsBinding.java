/*
 * Hands MyShareBinding a TextView, a SmartRefreshLayout and a RecyclerView taken from a layout
 * with a LinearLayout root, and binds no data to them. mapBindings fills a 4-slot array from the
 * three ids and the root. The constructor passes slots 3, 2 and 1 to the parent, keeps slot 0 as
 * rootLayout, and ends with invalidateAll so a rebind is pending until executeBindings clears the
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareDraftsBinding extends MyShareBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * The root view from slot 0; the parent constructor has no parameter for it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_drafts, 1);
        sViewsWithIds.put(R.id.share_refreshLayout, 2);
        sViewsWithIds.put(R.id.common_recyclerview, 3);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ShareDraftsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: slots 1 to 3 from the table plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ShareDraftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2],
                (TextView) bindings[1]);
        // All bits are set here, but invalidateAll below replaces the value with 1 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);


        this.setRootTag(root);
        this.invalidateAll();
    }
}
