/*
 * Shows a reward item's amount, reward text and chosen-reward text in three TextViews, hiding the
 * date view when the chosen-reward text is empty. setRewardDetails stores the section, raises
 * dirty bit 0 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * walks from section to item with null checks, then pushes the strings through the text adapter
 * and BindingAdapters.setGone. No id map is used, so the root and all three text views come from
 * layout tags into four slots.
 */
package app.databinding4;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;

public class RewardDetailsBinding extends RewardDetailsBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = null;
    // bit 0: rewardDetails changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public RewardDetailsBinding(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIdMap));
    }
    public RewardDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        // Overwrites the -1 initializer with bit 1, so the first pass runs and writes nulls until
        // a section is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the rewardDetails id is accepted; any other id returns false.
        if (BR.rewardDetails == variableId) {
            setRewardDetails((RewardDetailsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRewardDetails(@androidx.annotation.Nullable RewardDetailsSection rewardDetails) {
        this.mRewardDetails = rewardDetails;
        synchronized(this) {
            // ORed so a pending bit 1 is kept; either bit passes the 0x3 test below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rewardDetails);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one lock means an update during the pass raises a new bit
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardDetailsRewardItemAmountStr = null;
        com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection rewardDetails = this.mRewardDetails;
        com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem rewardDetailsRewardItem = null;
        java.lang.String rewardDetailsRewardItemRewardText = null;
        java.lang.String rewardDetailsRewardItemUserChooseRewardText = null;
        boolean rewardDetailsRewardItemUserChooseRewardTextIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null section or null item leaves all three strings null. Every view is then
                // cleared rather than keeping old text.
                if (rewardDetails != null) {
                    // read rewardDetails.rewardItem
                    rewardDetailsRewardItem = rewardDetails.getRewardItem();
                }


                if (rewardDetailsRewardItem != null) {
                    // read rewardDetails.rewardItem.amountStr
                    rewardDetailsRewardItemAmountStr = rewardDetailsRewardItem.getAmountStr();
                    // read rewardDetails.rewardItem.userChooseRewardText
                    rewardDetailsRewardItemUserChooseRewardText = rewardDetailsRewardItem.getUserChooseRewardText();
                    // read rewardDetails.rewardItem.rewardText
                    rewardDetailsRewardItemRewardText = rewardDetailsRewardItem.getRewardText();
                }


                // TextUtils.isEmpty counts null as empty. For example, a null section gives null
                // text, true here, and tvDate gone.
                rewardDetailsRewardItemUserChooseRewardTextIsEmpty = TextUtils.isEmpty(rewardDetailsRewardItemUserChooseRewardText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, rewardDetailsRewardItemAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, rewardDetailsRewardItemUserChooseRewardText);
            // Runs after the text is set, so visibility follows the same string just written to
            // tvDate.
            BindingAdapters.setGone(this.tvDate, rewardDetailsRewardItemUserChooseRewardTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, rewardDetailsRewardItemRewardText);
        }
    }
}
