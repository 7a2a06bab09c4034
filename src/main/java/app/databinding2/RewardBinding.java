/*
 * Wraps a share-reward dialog for DialogShareRewardBinding. The layout has 28 slots: the root
 * LinearLayout, two included child bindings in slots 1 and 2, and 25 views found by id. The
 * constructor registers the included bindings as contained, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to rewardFailure and rewardContent after
 * handling this binding's own flags. Changes reported by either child arrive through onFieldChange
 * and set their own bit in mDirtyFlags. All flag reads and writes happen under the object's lock.
 */
package app.databinding2;

import app.binding.BindingVariables;

import com.torvenix.pellanix.appcenter.R;

/**
 * Auto-generated class for a data binding layout.
 */
public class RewardBinding extends DialogShareRewardBinding {
    @androidx.annotation.Nullable()
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 28 slots: the root at 0, the includes at 1 and 2, and ids at 3 to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                28);
        // The layout in slot 0 includes two layouts. Their bindings are stored in slots 1 and 2,
        // and each is inflated from the matching layout resource.
        sIncludes.setIncludes(0, new String[]{"reward_load_failure", "reward_net_work_error"}, new int[]{1, 2}, new int[]{R.layout.reward_load_failure, R.layout.reward_net_work_error});
    }

    @androidx.annotation.Nullable()
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root and the two includes.
        sViewsWithIds.put(R.id.ll_reward_content, 3);
        sViewsWithIds.put(R.id.rl_top_head, 4);
        sViewsWithIds.put(R.id.civ_user_icon, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_reward_user_name, 7);
        sViewsWithIds.put(R.id.tv_reward_peas, 8);
        sViewsWithIds.put(R.id.ll_board_head, 9);
        sViewsWithIds.put(R.id.rl_top_reward, 10);
        sViewsWithIds.put(R.id.iv_reward_icon, 11);
        sViewsWithIds.put(R.id.tv_reward_num, 12);
        sViewsWithIds.put(R.id.tv_reward_count, 13);
        sViewsWithIds.put(R.id.rg_reward_group, 14);
        sViewsWithIds.put(R.id.ll_reward_rgone, 15);
        sViewsWithIds.put(R.id.rb_reward_one, 16);
        sViewsWithIds.put(R.id.rb_reward_two, 17);
        sViewsWithIds.put(R.id.rb_reward_three, 18);
        sViewsWithIds.put(R.id.ll_reward_rgtwo, 19);
        sViewsWithIds.put(R.id.rb_reward_four, 20);
        sViewsWithIds.put(R.id.rb_reward_five, 21);
        sViewsWithIds.put(R.id.et_reward_other, 22);
        sViewsWithIds.put(R.id.et_reward, 23);
        sViewsWithIds.put(R.id.iv_reward_refresh, 24);
        sViewsWithIds.put(R.id.btn_reward, 25);
        sViewsWithIds.put(R.id.ll_reward_list, 26);
        sViewsWithIds.put(R.id.ll_reward_more, 27);
    }

    // views
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout rootLayout2;

    public RewardBinding(@androidx.annotation.Nullable()
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
    android.view.View root) {
        // The length 28 is the root, the two includes and the 25 ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public RewardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 reserves two observable local fields, one per included binding. Slot 1 is cast to
        // RewardLoadFailureBinding and slot 2 to IncludeShareRewardBinding. The view casts after
        // them follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
                , (RewardLoadFailureBinding) bindings[1]
                , (IncludeShareRewardBinding) bindings[2]
                , (android.widget.Button) bindings[25]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[22]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[17]
                , (com.torvenix.pellanix.basecommons.weight.ForumRadioGroup) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // Registers both included bindings as contained, so that their changes and binding passes
        // are tied to this binding.
        setContainedBinding(this.rewardFailure);
        setContainedBinding(this.rewardContent);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 (flag 2) marks this binding itself for a rebind. The children are then
            // invalidated separately, so every level rebinds.
            mDirtyFlags = 0x4L;
        }
        rewardFailure.invalidateAll();
        rewardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children only when this binding's own flags are zero. A pending child still
        // makes the whole binding report pending.
        if (rewardFailure.hasPendingBindings()) {
            return true;
        }
        if (rewardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable() Object variable) {
        boolean variableSet = true;
        // Accepts any id without storing a value and returns true.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable()
    androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rewardFailure.setLifecycleOwner(lifecycleOwner);
        rewardContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the IncludeShareRewardBinding child and local field 1 as the
        // RewardLoadFailureBinding child. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeNetWorkError((IncludeShareRewardBinding) object, fieldId);
            case 1:
                return onChangeLoadFailure((RewardLoadFailureBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLoadFailure(RewardLoadFailureBinding LoadFailure, int fieldId) {
        // Only a whole-object change (BindingVariables._all) sets bit 0x2 and returns true. Any
        // other fieldId returns false and leaves the flags unchanged.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNetWorkError(IncludeShareRewardBinding NetWorkError, int fieldId) {
        // A whole-object change sets bit 0x1. For example, flags of 0x4 become 0x5.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // All bits are cleared before the children run, because this binding computes no values of
        // its own.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after this binding's own pass.
        executeBindingsOn(rewardFailure);
        executeBindingsOn(rewardContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netWorkError
        flag 1 (0x2L): loadFailure
        flag 2 (0x4L): null
    flag mapping end*/
}
