/*
 * Fills a treasure list item from a TakeTreasureBean: setTakeTreasureBean stores the bean, sets
 * dirty bit 0x1 and schedules a rebind, and executeBindings later reads the bean and writes texts,
 * colours, visibilities, images and a button background into the views. invalidateAll sets bit 0x2
 * instead, so the mask 0x3 means bean changed or full refresh and gates every view update. Higher
 * bits are added only to a local copy of the flags to choose between alternative texts; of these,
 * 0x100 and 0x8000 gate the formatted strings. The treasure status and whether any codes were
 * bought decide every conditional value.
 */
package accounttransaction.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.BindingAdapters;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecycleItemTakeTreasureBindingImpl extends TakeTreasureItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take indices 11 to 13; index 0 is the root and
        // indices 1 to 10 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.left_guide_line, 11);
        sViewsWithIds.put(R.id.thumbImgCard, 12);
        sViewsWithIds.put(R.id.right_guide_line, 13);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RecycleItemTakeTreasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RecycleItemTakeTreasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[9]
            , (Guideline) bindings[11]
            , (Guideline) bindings[13]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[1]
            , (CardView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views, then records this binding on the
        // root.
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTreasureName.setTag(null);
        this.layoutAction.setTag(null);
        this.imgStatus.setTag(null);
        this.tvTreasureCount.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvReward.setTag(null);
        this.tvButtonLeft.setTag(null);
        this.tvButtonRight.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings takes the full 0x3 path even before a bean is set,
        // filling the views from the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1; both lie inside the 0x3 mask, so the next
                // pass still updates every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.takeTreasureBean is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.takeTreasureBean == variableId) {
            setTakeTreasureBean((com.torvenix.accounttransaction.bean.TakeTreasureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTakeTreasureBean(@Nullable com.torvenix.accounttransaction.bean.TakeTreasureBean TakeTreasureBean) {
        // The bean is stored before the flag is set, so executeBindings, which copies
        // mTakeTreasureBean at its start, sees the new value.
        this.mTakeTreasureBean = TakeTreasureBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property, then requestRebind schedules executeBindings instead
        // of writing the views immediately.
        notifyPropertyChanged(BR.takeTreasureBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets a fresh bit and gets another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeTreasureBean takeTreasureBean = mTakeTreasureBean;
        Drawable tvButtonRightBackground = null;
        String tvButtonRightText = null;
        String takeTreasureBeanAvatar = null;
        int tvRewardTextColor = 0;
        int layoutActionVisibility = 0;
        String tvCountdownText = null;
        boolean takeTreasureBeanIsEmptyCloseReason = false;
        int tvTreasureNameVisibility = 0;
        int takeTreasureBeanBuyTreasureNumber = 0;
        String takeTreasureBeanCloseReason = null;
        boolean takeTreasureBeanIsBuyTreasure = false;
        String takeTreasureBeanThumbnail = null;
        String takeTreasureBeanTradeTitle = null;
        String takeTreasureBeanNickname = null;
        String takeTreasureBeanGameName = null;
        int tvButtonRightTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int takeTreasureBeanTreasureStatus = 0;
            String takeTreasureBeanGoodsNo = null;

            // With a null bean every value keeps its default: count 0, status 0 and null strings.
            if (takeTreasureBean != null) {
                takeTreasureBeanBuyTreasureNumber = takeTreasureBean.getBuyTreasureNumber();
                takeTreasureBeanGoodsNo = takeTreasureBean.getGoodsNo();
                takeTreasureBeanAvatar = takeTreasureBean.getAvatar();
                takeTreasureBeanThumbnail = takeTreasureBean.getThumbnail();
                takeTreasureBeanTradeTitle = takeTreasureBean.getTradeTitle();
                takeTreasureBeanCloseReason = takeTreasureBean.getCloseReason();
                takeTreasureBeanNickname = takeTreasureBean.getNickname();
                takeTreasureBeanGameName = takeTreasureBean.getGameName();
                takeTreasureBeanTreasureStatus = takeTreasureBean.getTreasureStatus();
            }

            // Any positive count means codes were bought; 0 or a negative count does not.
            takeTreasureBeanIsBuyTreasure = takeTreasureBeanBuyTreasureNumber > 0;
            tvCountdownText = tvCountdown.getResources().getString(R.string.str_good_number, takeTreasureBeanGoodsNo);
            // TextUtils.isEmpty is true for both null and an empty string, so a missing reason
            // ends up with the default info text.
            takeTreasureBeanIsEmptyCloseReason = TextUtils.isEmpty(takeTreasureBeanCloseReason);
            // status 2 shows the close reason, status 1 shows the action layout
            boolean treasureStatusClosed = takeTreasureBeanTreasureStatus == 2;
            boolean treasureStatusOpen = takeTreasureBeanTreasureStatus == 1;
            // 0x8000 selects the treasure code count, 0x100 the formatted close reason
            if((dirtyFlags & 0x3L) != 0) {
                // Bought and not-bought set disjoint bits, so exactly one of 0x8000 and 0x4000 is
                // present afterwards.
                if(takeTreasureBeanIsBuyTreasure) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(takeTreasureBeanIsEmptyCloseReason) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(treasureStatusClosed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(treasureStatusOpen) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Worked case: count 3 gives color_505050 and, through 0x8000, str_treasure_code_num
            // formatted with 3; count 0 gives color_FF9800 and later not_join_treasure.
            tvRewardTextColor = getColorFromResource(tvReward, takeTreasureBeanIsBuyTreasure ? R.color.color_505050 : R.color.color_FF9800);
            // Status 2 shows the close-reason text, status 1 shows the action layout; any other
            // status, such as the 0 of a null bean, hides both.
            tvTreasureNameVisibility = treasureStatusClosed ? View.VISIBLE : View.GONE;
            layoutActionVisibility = treasureStatusOpen ? View.VISIBLE : View.GONE;
            // Status 1 picks treasure_draw, the 42c69e stroke drawable and color_22A658; every
            // other status picks treasure_closed, the e56a76 stroke drawable and color_FF3B30.
            tvButtonRightText = tvButtonRight.getResources().getString(treasureStatusOpen ? R.string.treasure_draw : R.string.treasure_closed);
            tvButtonRightBackground = treasureStatusOpen ? AppCompatResources.getDrawable(tvButtonRight.getContext(), R.drawable.bm_shape_bg_stroke_42c69e_r2) : AppCompatResources.getDrawable(tvButtonRight.getContext(), R.drawable.bm_shape_bg_stroke_e56a76_r2);
            tvButtonRightTextColor = getColorFromResource(tvButtonRight, treasureStatusOpen ? R.color.color_22A658 : R.color.color_FF3B30);
        }
        String tvTreasureNameText = null;
        // Formats the reason only when it is non-empty, as bit 0x100 is set just in that case.
        if ((dirtyFlags & 0x100L) != 0) {
            tvTreasureNameText = tvTreasureName.getResources().getString(R.string.str_treasure_close_reason, takeTreasureBeanCloseReason);
        }
        String tvRewardText = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            tvRewardText = tvReward.getResources().getString(R.string.str_treasure_code_num, takeTreasureBeanBuyTreasureNumber);
        }
        // These overrides run after the formatted texts, so an empty reason always yields
        // treasure_default_info and a count of 0 or less always yields not_join_treasure; a null
        // bean gets both defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            if (takeTreasureBeanIsEmptyCloseReason) {
                tvTreasureNameText = tvTreasureName.getResources().getString(R.string.treasure_default_info);
            }
            if (!takeTreasureBeanIsBuyTreasure) {
                tvRewardText = tvReward.getResources().getString(R.string.not_join_treasure);
            }
        }
        else {
            // No view update follows when neither 0x1 nor 0x2 is set.
            tvRewardText = null;
            tvTreasureNameText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written in one block, only when the bean changed or everything was
            // invalidated; TextViewBindingAdapter.setText skips the write when the new text equals
            // the current one.
            BindingAdapters.loadGlideImage(this.avatarImage, takeTreasureBeanAvatar, null, null);
            TextViewBindingAdapter.setText(this.tvTreasureName, tvTreasureNameText);
            this.tvTreasureName.setVisibility(tvTreasureNameVisibility);
            this.layoutAction.setVisibility(layoutActionVisibility);
            BindingAdapters.loadGlideImage(this.imgStatus, takeTreasureBeanThumbnail, 4, null);
            TextViewBindingAdapter.setText(this.tvTreasureCount, takeTreasureBeanGameName);
            TextViewBindingAdapter.setText(this.tvCountdown, tvCountdownText);
            TextViewBindingAdapter.setText(this.tvReward, tvRewardText);
            this.tvReward.setTextColor(tvRewardTextColor);
            TextViewBindingAdapter.setText(this.tvButtonLeft, takeTreasureBeanTradeTitle);
            this.tvButtonRight.setBackground(tvButtonRightBackground);
            TextViewBindingAdapter.setText(this.tvButtonRight, tvButtonRightText);
            this.tvButtonRight.setTextColor(tvButtonRightTextColor);
            TextViewBindingAdapter.setText(this.tvNote, takeTreasureBeanNickname);
        }
    }
}
