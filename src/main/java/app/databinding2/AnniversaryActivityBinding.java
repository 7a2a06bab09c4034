/*
 * Binds a LinearLayout root that holds a refresh layout, an ad row, two background images, a text
 * view and a RecyclerView, and passes each found view to the superclass constructor. mapBindings
 * fills an eight-slot array from the id map, and the array constructor casts each slot to its
 * widget type. invalidateAll then requests a rebind. No variables or observable fields exist, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnniversaryActivityBinding extends AppDetailsTransactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.refresh_layout, 1);
        viewIdMap.put(R.id.rl_anniversary_activity, 2);
        viewIdMap.put(R.id.linear_adv, 3);
        viewIdMap.put(R.id.iv_anniversary_bg, 4);
        viewIdMap.put(R.id.iv_anniversary_two_bg, 5);
        viewIdMap.put(R.id.tv_anniversary_trans_bean, 6);
        // The slots run from 1 to 7 in the order the ids are listed. Slot 0 holds the root, which
        // gives the size 8 passed to mapBindings.
        viewIdMap.put(R.id.recyclerView, 7);
    }

    public AnniversaryActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public AnniversaryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slots 4 and 5
        // come first, then 3, 7, 1, 2 and 6. Each cast must match the type of the view at that
        // slot's id.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[3], (RecyclerView) bindings[7],
                (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[6]);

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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
