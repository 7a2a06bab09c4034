/*
 * Binds a layout that has two included layouts and no variables. mapBindings fills an eleven-slot
 * array: slot 0 is the root, slots 4 and 7 hold the bindings of item_one_yuan_vip_gift and
 * layout_one_yuan_bought_fail, and the other slots hold the views that sViewsWithIds maps. The
 * constructor passes slots 1 to 10 to DalviVelBoughtBinding in order and registers the two child
 * bindings as contained. Invalidation, pending checks and execution are each forwarded to both
 * children, so this binding counts as pending while either child is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/**
 * Binds activity_one_yuan_bought for DalviVelBoughtBinding: the views it names, in the order of the base constructor, and the included layouts as contained bindings.
 */
public class DalviVelBuyFailBinding extends DalviVelBoughtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the slot count. setIncludes at index 0, the root, places the two included layouts
        // at slots 4 and 7, which the constructor casts to the two included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"item_one_yuan_vip_gift", "layout_one_yuan_bought_fail"}, new int[]{4, 7}, new int[]{R.layout.item_one_yuan_vip_gift, R.layout.layout_one_yuan_bought_fail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.download_button, 2);
        sViewsWithIds.put(R.id.app_info_item, 3);
        sViewsWithIds.put(R.id.icon_view, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.name_text, 9);
        sViewsWithIds.put(R.id.time_text, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public DalviVelBuyFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must equal the IncludedLayouts size and exceed every slot used, or
        // mapBindings writes outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DalviVelBuyFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field ids, 0 and 1, are the only ones onFieldChange accepts.
        super(bindingComponent, root, 2
            , (BamenActionBar) bindings[1]
            , (BmDetailProgressNewButton) bindings[2]
            , (BmAppInfoItemView) bindings[3]
            , (ItemDalviVelVipGiftBinding) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LayoutDalviVelBoughtFailBinding) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        // Once contained, a rebind that either child requests is routed to this binding, so the
        // children are not scheduled separately.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.boughtFailLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies above the two field bits 0x1 and 0x2, so invalidating everything is
            // distinct from a single field change.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated before this binding requests its rebind, so the next pass
        // finds them dirty too.
        headerBinding.invalidateAll();
        boughtFailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the parent report pending even when its own flags are
        // 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (boughtFailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change is kept only for the whole-object id BR._all on local field 0 or 1. For
        // example, field 1 with BR._all sets bit 1 << 1 = 0x2 and returns true. Any other field
        // id, or local field 2, returns false and marks nothing.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The children run in the same pass, after the parent's flags are already cleared.
        executeBindingsOn(headerBinding);
        executeBindingsOn(boughtFailLayout);
    }
}
