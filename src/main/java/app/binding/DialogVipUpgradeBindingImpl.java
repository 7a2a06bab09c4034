/*
 * Concrete binding for dialog_vip_upgrade that fills a sixteen-slot array in one mapBindings pass.
 * Fourteen views go to DialogVipUpgradeBinding, and the root and an inner ConstraintLayout are
 * kept here. No expressions are bound, so the dirty-flag methods only record whether a pass is
 * pending and clear it, without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogVipUpgradeBindingImpl extends DialogVipUpgradeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2, because slot 0 is the root and slot 1 is the inner
        // ConstraintLayout, which mapBindings finds by its tag rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_1, 2);
        sViewsWithIds.put(R.id.item_2, 3);
        sViewsWithIds.put(R.id.item_3, 4);
        sViewsWithIds.put(R.id.item_4, 5);
        sViewsWithIds.put(R.id.iv_vip_upgrade, 6);
        sViewsWithIds.put(R.id.iv_vip_upgrade_reminder, 7);
        sViewsWithIds.put(R.id.tv_upgrade_level, 8);
        sViewsWithIds.put(R.id.view_vip_receive_bg, 9);
        sViewsWithIds.put(R.id.tv_upgrade_reward, 10);
        sViewsWithIds.put(R.id.recycle_view, 11);
        sViewsWithIds.put(R.id.tv_get_it_now, 12);
        sViewsWithIds.put(R.id.upgrade_reward_bg, 13);
        sViewsWithIds.put(R.id.tv_reward_type, 14);
        sViewsWithIds.put(R.id.iv_close_dialog, 15);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * The ConstraintLayout in slot 1 is held here because it is not among the views passed to the
     * base constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public DialogVipUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 covers slots 0 to 15: the root, the ConstraintLayout, and fourteen
        // id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogVipUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 15 (iv_close_dialog)
        // becomes ivCloseDialog, slot 12 (tv_get_it_now) becomes ivGetItNow, and slot 14 becomes
        // tvRewardType.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The inner layout was also found by its tag, so its tag is cleared as well before
        // setRootTag links this binding to the root.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Leaves one pass pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable is kept, and the call reports true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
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
