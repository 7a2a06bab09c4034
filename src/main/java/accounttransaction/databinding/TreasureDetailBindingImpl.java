/*
 * Fills the treasure-detail screen from a TreasureDetailBean and a ClickHandler, observing the
 * bean's countdown LiveData so the timer text refreshes on its own. Setters record which input
 * changed as bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears
 * those bits, then derives text, colors and visibilities only for the groups whose bits are set
 * and writes them to the views. The LiveData occupies local field slot 0, and its changes reach
 * onCountDownChange, which marks bit 0. Three click targets share one reusable ClickListener that
 * forwards to the current handler.
 */
package accounttransaction.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import app.vip.ClickHandler;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

public class TreasureDetailBindingImpl extends TreasureInfoLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three slots hold views that have ids but that executeBindings never touches; the
        // constructor casts bindings[24], [25] and [26] to the countdown tip text, the card layout
        // and the winner header frame.
        sViewsWithIds.put(R.id.tip_take_treasure_count_down, 24);
        sViewsWithIds.put(R.id.layout_card_info, 25);
        sViewsWithIds.put(R.id.img_winner_header_layout, 26);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    public ClickListener clickListener;

    /**
     * Bit 0 is the countdown value, bit 1 the action listener, bit 2 the treasure detail and bit 3
     * a full invalidation; -1 marks every bit dirty until the constructor's invalidateAll resets
     * it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public TreasureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: index 0 is the root and 1 to 26 are the views handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public TreasureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the countdown
        // LiveData; the casts are positional, so each bindings index must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[11], (android.widget.FrameLayout) bindings[26], (android.widget.LinearLayout) bindings[25], (android.widget.RelativeLayout) bindings[20], (android.widget.LinearLayout) bindings[2], (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[10], (android.widget.TextView) bindings[8], (android.widget.ProgressBar) bindings[7], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12]);
        // Tags are cleared on exactly the views the bind pass writes to; the three id-only views
        // keep theirs.
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.linearLayoutBottom.setTag(null);
        this.relativeLayoutInner.setTag(null);
        this.relativeLayoutOuter.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel10.setTag(null);
        this.textLabel11.setTag(null);
        this.textLabel12.setTag(null);
        this.textLabel13.setTag(null);
        this.textLabel14.setTag(null);
        this.textLabel15.setTag(null);
        this.textLabel16.setTag(null);
        this.textLabel17.setTag(null);
        this.textLabel18.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        this.textLabel8.setTag(null);
        this.textLabel9.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) lies inside all three masks used in executeBindings (0xa, 0xc, 0xd),
                // so a full invalidation reruns every group; with no bean set, the text is built
                // from zeros and nulls, progress is 0 and every visibility is 0, which is
                // View.VISIBLE.
                mDirtyFlags = 0x8L;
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
        if (BR.actionListener == variableId) {
            setActionListener((ClickHandler) variable);
        }
        else if (BR.treasureDetail == variableId) {
            setTreasureDetail((TreasureDetailBean) variable);
        }
        else {
            // Ids this layout does not declare return false, so a caller can tell the variable was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the countdown LiveData registered in executeBindings; no other slot is
                // observed.
                return onCountDownChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCountDownChange(MutableLiveData<String> countDown, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id is declined, and a
        // false return triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTreasureDetail(@Nullable TreasureDetailBean TreasureDetail) {
        this.mTreasureDetail = TreasureDetail;
        synchronized(this) {
            // ORing in bit 2 keeps a pending listener change (bit 1) alive; bit 2 sits in masks
            // 0xc and 0xd, so both the bean-derived views and the countdown text are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.treasureDetail);
        super.requestRebind();
    }
    @Override
    public void setActionListener(@Nullable ClickHandler ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            // Bit 1 is covered only by mask 0xa, so a new handler rewires the three click targets
            // without recomputing any bean text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler actionListener = mActionListener;
        TreasureDetailBean treasureDetail = mTreasureDetail;
        ClickListener actionListenerOnClick = null;
        String countDownText = null;
        String treasureDetailAvatar = null;
        String treasureDetailTvBigStatusText = null;
        // These defaults stay in place when the bean is null, so the views receive zero progress
        // and visibility 0.
        int treasureDetailShowProcessView = 0;
        int treasureDetailShowOpenAwardView = 0;
        int treasureDetailProgress = 0;
        int treasureDetailShowCloseView = 0;
        int treasureDetailShowNotJoinView = 0;
        int treasureDetailShowJoinView = 0;
        int winStatusColor = 0;
        String totalNumberText = null;
        String luckyCodeText = null;
        String goodNumberText = null;
        String buyCodeText = null;
        String closeReasonText = null;
        String winStatusText = null;
        Spanned winnerBuyNumText = null;
        Spanned remainingNumberText = null;
        Spanned haveBuyNumText = null;
        Spanned winGoodsNumberText = null;
        Spanned awardTimeText = null;
        Spanned winnerNameText = null;

        // Mask 0xa is the listener bit 1 or the full-invalidation bit 3.
        if ((dirtyFlags & 0xaL) != 0) {
            if (actionListener != null) {
                // the click wrapper is created once and reused for later handlers
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                // This branch runs only with a non-null handler; with a null listener
                // actionListenerOnClick stays null and the three click targets are given null.
                actionListenerOnClick = clickListener.withPresenter(actionListener);
            }
        }
        // Mask 0xd covers countdown bit 0, bean bit 2 and bit 3; a countdown tick alone (0x1)
        // enters here only to reread the LiveData value and skips the inner 0xc block.
        if ((dirtyFlags & 0xdL) != 0) {
            // Bean-derived values are computed only when bit 2 or 3 is set; for a null bean the
            // getString calls still run with zeros and nulls as format arguments.
            if ((dirtyFlags & 0xcL) != 0) {
                int treasureDetailWinBuyTreasureNum = 0;
                int treasureDetailRemainNum = 0;
                int treasureDetailTreasureNumber = 0;
                String treasureDetailLuckyCode = null;
                int treasureDetailBuyTreasureNum = 0;
                int treasureDetailWinningStatus = 0;
                String treasureDetailGoodsNo = null;
                String treasureDetailTimeToWin = null;
                String treasureDetailBuyTreasureList = null;
                String treasureDetailCloseReason = null;
                String treasureDetailAwardWinner = null;

                if (treasureDetail != null) {
                    treasureDetailWinBuyTreasureNum = treasureDetail.getWinBuyTreasureNum();
                    treasureDetailRemainNum = treasureDetail.getRemainNum();
                    treasureDetailTreasureNumber = treasureDetail.getTreasureNumber();
                    treasureDetailLuckyCode = treasureDetail.getLuckyCode();
                    treasureDetailBuyTreasureNum = treasureDetail.getBuyTreasureNum();
                    treasureDetailWinningStatus = treasureDetail.getWinningStatus();
                    treasureDetailGoodsNo = treasureDetail.getGoodsNo();
                    treasureDetailAvatar = treasureDetail.getAvatar();
                    treasureDetailShowOpenAwardView = treasureDetail.getShowOpenAwardView();
                    treasureDetailShowNotJoinView = treasureDetail.getShowNotJoinView();
                    treasureDetailTvBigStatusText = treasureDetail.getTvBigStatusText();
                    treasureDetailTimeToWin = treasureDetail.getTimeToWin();
                    treasureDetailBuyTreasureList = treasureDetail.getBuyTreasureList();
                    treasureDetailShowProcessView = treasureDetail.getShowProcessView();
                    treasureDetailShowCloseView = treasureDetail.getShowCloseView();
                    treasureDetailCloseReason = treasureDetail.getCloseReason();
                    treasureDetailProgress = treasureDetail.getProgress();
                    treasureDetailShowJoinView = treasureDetail.getShowJoinView();
                    treasureDetailAwardWinner = treasureDetail.getAwardWinner();
                }

                // Each resource string is formatted with one bean value; the ones later passed
                // through Html.fromHtml may carry markup, the rest are set as plain String.
                String winnerBuyNumHtml = this.textLabel17.getResources().getString(R.string.str_treasure_winner_buy_num, treasureDetailWinBuyTreasureNum);
                String remainingNumberHtml = this.textLabel8.getResources().getString(R.string.str_treasure_detail_remaining_number, treasureDetailRemainNum);
                totalNumberText = this.textLabel1.getResources().getString(R.string.str_treasure_detail_total_number, treasureDetailTreasureNumber);
                luckyCodeText = this.textLabel15.getResources().getString(R.string.str_treasure_luck_number, treasureDetailLuckyCode);
                String haveBuyNumHtml = this.textLabel3.getResources().getString(R.string.str_treasure_have_buy_num, treasureDetailBuyTreasureNum);
                // Winning status is a plain int; only the value 1 counts as a win, so 0, 2 or any
                // other value takes the not-won color and text.
                boolean isWinningStatus = (treasureDetailWinningStatus) == (1);
                goodNumberText = this.textLabel6.getResources().getString(R.string.str_good_number, treasureDetailGoodsNo);
                String winGoodsNumberHtml = this.textLabel14.getResources().getString(R.string.str_treasure_win_goods_number, treasureDetailGoodsNo);
                String awardTimeHtml = this.textLabel11.getResources().getString(R.string.str_treasure_award_time, treasureDetailTimeToWin);
                buyCodeText = this.textLabel13.getResources().getString(R.string.str_buy_treasure_code, treasureDetailBuyTreasureList);
                closeReasonText = this.textLabel5.getResources().getString(R.string.str_treasure_close_reason, treasureDetailCloseReason);
                String winnerNameHtml = this.textLabel18.getResources().getString(R.string.str_treasure_winner_name, treasureDetailAwardWinner);
                // Records which side of the choice was taken: 0xa0 sets bits 5 and 7 for a win,
                // 0x50 sets bits 4 and 6 otherwise. The outer check already holds here, and these
                // bits exist only in the local copy and are not read again in this pass.
                if((dirtyFlags & 0xcL) != 0) {
                    if(isWinningStatus) {
                            dirtyFlags |= 0xa0L;
                    } else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // Converting to Spanned lets markup in the formatted strings render as styled text
                // instead of showing literally.
                winnerBuyNumText = Html.fromHtml(winnerBuyNumHtml);
                remainingNumberText = Html.fromHtml(remainingNumberHtml);
                haveBuyNumText = Html.fromHtml(haveBuyNumHtml);
                // Resolved through textLabel16's context: color_22A658 for a win, color_FF3B30
                // otherwise.
                winStatusColor = isWinningStatus ? ViewDataBinding.getColorFromResource(textLabel16, R.color.color_22A658) : ViewDataBinding.getColorFromResource(textLabel16, R.color.color_FF3B30);
                winStatusText = isWinningStatus ? textLabel16.getResources().getString(R.string.str_win) : textLabel16.getResources().getString(R.string.str_not_win);
                winGoodsNumberText = Html.fromHtml(winGoodsNumberHtml);
                awardTimeText = Html.fromHtml(awardTimeHtml);
                winnerNameText = Html.fromHtml(winnerNameHtml);
            }

            LiveData<String> treasureDetailTvCountDown = null;
            if (treasureDetail != null) {
                treasureDetailTvCountDown = treasureDetail.getTvCountDown();
            }
            // Registering slot 0 on every pass moves observation to the current bean's LiveData,
            // and passing null drops the old registration, so a replaced or cleared bean stops
            // driving the timer text.
            updateLiveDataRegistration(0, treasureDetailTvCountDown);
            if (treasureDetailTvCountDown != null) {
                // The value can be null when nothing has been set yet, in which case null is
                // passed to the countdown view.
                countDownText = treasureDetailTvCountDown.getValue();
            }
        }
        // Writes happen only when bit 2 or 3 is set, so a countdown tick leaves all of these views
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.loadCircleImage(this.imageView, treasureDetailAvatar);
            // The bean's ints go straight to setVisibility, so they must be View.VISIBLE,
            // INVISIBLE or GONE; linearLayoutBottom and relativeLayoutInner share the process
            // flag, and textLabel16 shares the open-award flag with relativeLayoutOuter.
            this.relativeLayout.setVisibility(treasureDetailShowJoinView);
            this.linearLayoutBottom.setVisibility(treasureDetailShowProcessView);
            this.relativeLayoutInner.setVisibility(treasureDetailShowProcessView);
            this.relativeLayoutOuter.setVisibility(treasureDetailShowOpenAwardView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel1, totalNumberText);
            this.progressBar.setProgress(treasureDetailProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel3, haveBuyNumText);
            this.textLabel5.setVisibility(treasureDetailShowCloseView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel5, closeReasonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel6, goodNumberText);
            this.textLabel7.setVisibility(treasureDetailShowNotJoinView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel8, remainingNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel9, treasureDetailTvBigStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel11, awardTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel13, buyCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel14, winGoodsNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel15, luckyCodeText);
            this.textLabel16.setVisibility(treasureDetailShowOpenAwardView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel16, winStatusText);
            this.textLabel16.setTextColor(winStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel17, winnerBuyNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel18, winnerNameText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All three targets share one listener instance and therefore forward to the same
            // handler; each receives null when no handler is set.
            BindingAdapters.setOnClickWithInterval(this.textLabel4, actionListenerOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.textLabel10, actionListenerOnClick, null);
            BindingAdapters.setOnClickWithInterval(this.textLabel12, actionListenerOnClick, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // textLabel10 is both a click target and the countdown display: its text follows ticks
            // through bit 0 while its listener changes only with bit 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel10, countDownText);
        }
    }

    /**
     * Holds the current handler; withPresenter replaces it on this shared instance and returns the
     * instance, or null for a null handler, so the result can go straight to the view.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        public ClickHandler presenter;
        public ClickListener withPresenter(ClickHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards every click to whichever handler withPresenter stored most recently.
            this.presenter.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): treasureDetail.tvCountDown
        flag 1 (0x2L): actionListener
        flag 2 (0x4L): treasureDetail
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of treasureDetail.winningStatus == 1
    flag mapping end*/
}
